/*
 * Hands out one wrapper per preferences file name, each holding that file's private
 * SharedPreferences from the application context. Instances are cached in a concurrent map, so
 * repeated lookups reuse the same object.
 */
package app.format.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.quarevo.scan.zhenguang.base.BaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("ApplySharedPref")
public final class PrefsUtils {
    public static final Map<String, PrefsUtils> cache = new ConcurrentHashMap<>();

    public SharedPreferences prefs;

    public PrefsUtils(String name, int mode) {
        prefs = BaseApp.getContext().getSharedPreferences(name, mode);
    }

    public static PrefsUtils getInstance(String spName) {
        // Blank names fall back to the default preferences file
        int length = spName.length();
        boolean blank = true;
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(spName.charAt(i))) {
                blank = false;
                break;
            }
        }
        if (blank) {
            spName = "spUtils";
        }
        // This is a double-checked lookup: the unlocked get serves the common hit, and the second
        // get under the class lock stops two threads from both creating an entry for one name.
        PrefsUtils spUtils = cache.get(spName);
        if (spUtils == null) {
            synchronized (PrefsUtils.class) {
                spUtils = cache.get(spName);
                if (spUtils == null) {
                    spUtils = new PrefsUtils(spName, Context.MODE_PRIVATE);
                    cache.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }
}
