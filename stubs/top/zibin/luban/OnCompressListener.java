// Part of the stand-in for Luban (top.zibin.luban), see Luban.java: the listener the app implements.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
