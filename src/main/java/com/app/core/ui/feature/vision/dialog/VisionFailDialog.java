/*
 * Shows a failure dialog with no enter or exit animation and a width ratio of 0.8 for the base
 * dialog. initView builds the view binding by hand from the first child of the content view. It
 * wires the cancel button to dismiss the dialog. binding stays null until initView has run.
 */
package com.app.core.ui.feature.vision.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;

import app.permission.dialog.BaseDialog;
import app.ui.binding.DialogRxmhFailBinding;

public final class VisionFailDialog extends BaseDialog {
    public DialogRxmhFailBinding binding;
    public final int layoutId;

    public VisionFailDialog(Context context) {
        super(context);
        this.layoutId = R.layout.dialog_rxmh_fail;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initView() {
        // Bind the inflated layout from the dialog's content view
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        TextView cancelButton = root.findViewById(R.id.bt_cancle);
        // Fails early with the missing view's resource name instead of failing later on a null
        // click target.
        if (cancelButton == null) {
            String resourceName = root.getResources().getResourceName(R.id.bt_cancle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        DialogRxmhFailBinding bind = new DialogRxmhFailBinding((LinearLayout) root, cancelButton);
        this.binding = bind;
        bind.cancelButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VisionFailDialog.onCancelClick(VisionFailDialog.this, view);
            }
        });
    }

    /**
     * Static and given the outer instance by the listener. Cancelling only dismisses the dialog
     * and reports no result to the caller.
     */
    public static final void onCancelClick(VisionFailDialog this$0, View view) {
        this$0.dismiss();
    }

    @Override
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public AnimatorSet getExitAnimator() {
        return null;
    }
}
