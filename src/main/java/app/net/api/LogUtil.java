package app.net.api;

import android.util.Log;

import common.report.util.PutUtil;

public final class LogUtil {

   /**
    * Sends the message to the reporting debug log first, then to logcat at error level.
    */
   public static final void logError(String s) {
      PutUtil.logDebug(s);
      Log.e("TAG--LogUtil", s);
   }
}
