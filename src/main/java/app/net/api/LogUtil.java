/*
 * Writes one message to both ReportLog's debug output and Android's error log.
 */
package app.net.api;

import android.util.Log;

import common.report.util.ReportLog;

public final class LogUtil {

   public static final void logError(String s) {
      ReportLog.logDebug(s);
      Log.e("TAG--LogUtil", s);
   }
}
