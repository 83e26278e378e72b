/*
 * Writes debug messages to the Android log under the tag ReportLog.
 */
package common.report.util;

import android.util.Log;

/** The reporting debug log. */
public final class ReportLog {
    private ReportLog() {
    }

    public static void logDebug(String message) {
        Log.d("ReportLog", message);
    }
}
