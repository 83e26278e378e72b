// Stand-in for Tencent's MMKV: its native library cannot load on the JVM. Only the call the app makes
// (initialize) is here; it prepares the storage folder MMKV would use and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
