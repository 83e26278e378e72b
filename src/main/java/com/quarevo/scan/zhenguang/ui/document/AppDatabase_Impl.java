package com.quarevo.scan.zhenguang.ui.document;

import core.shared.lib.common.support.data.DocumentDao;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Volatile so a DAO created on one thread is seen by others.
    */
   public volatile DocumentDao documentDao;
}
