package common.report.util;

import android.util.Log;

/** The reporting debug log. */
public final class PutUtil {
    private PutUtil() {
    }

    public static void logDebug(String message) {
        Log.d("PutUtil", message);
    }
}
