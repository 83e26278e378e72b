/*
 * Loading dialog for vision work, themed with R.style.UpdateDialog. onCreate sets the
 * dialog_vision_loading layout and turns off cancelling by both the back key and outside touches,
 * so it stays until code dismisses it.
 */
package com.app.core.ui.feature.vision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quarevo.scan.zhenguang.R;

public final class VisionLoadingDialog extends Dialog {
    public VisionLoadingDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vision_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        // With no window, the layout params keep their theme defaults.
        if (dialogWindow != null) {
            // Centered window that wraps its content
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The edited params take effect only once they are set back on the window.
            dialogWindow.setAttributes(lp);
        }
    }
}
