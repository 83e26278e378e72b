/*
 * Confirmation dialog about saving a QR result, built on BaseDialog. It supplies the layout id, a
 * 0.8 width ratio and null show and dismiss animators, and wires its two buttons in bindViews.
 * Either button first notifies the optional Action listener, then dismisses the dialog.
 */
package app.permission.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quarevo.scan.zhenguang.R;

import app.ui.binding.DialogQrSaveTipBinding;

import kotlin.jvm.internal.Intrinsics;

public final class QrSaveTipDialog extends BaseDialog {
    public DialogQrSaveTipBinding binding;
    @Nullable
    public Action listener;

    public QrSaveTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindViews() {
        // The binding is made from the first child of the window's content frame, so the layout's
        // root view must be a ConstraintLayout or the cast throws.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        DialogQrSaveTipBinding it = DialogQrSaveTipBinding.bind(constraintLayout);
        Intrinsics.checkNotNullExpressionValue(it, "bind(\n\n            (find\u2026.getChildAt(0)\n\n        )");
        this.binding = it;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw (RuntimeException) null;
        }
        binding.saveButton.setOnClickListener(v -> onConfirmClick(QrSaveTipDialog.this, v));
        binding.cancelButtonText.setOnClickListener(v -> onCancelClick(QrSaveTipDialog.this, v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qr_save_tip;
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public AnimatorSet getShowAnimator() {
        return null;
    }

    @Override
    public AnimatorSet getDismissAnimator() {
        return null;
    }


    /**
     * The listener is read at click time, so it can be set or replaced at any point after
     * construction; when it is null, the dialog still dismisses.
     */
    public static final void onConfirmClick(QrSaveTipDialog dialog, View it) {
        Action listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    public static final void onCancelClick(QrSaveTipDialog dialog, View it) {
        Action listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
        dialog.dismiss();
    }


    /**
     * Each button click calls exactly one of these methods, before the dialog is dismissed.
     */
    public interface Action {
        void onConfirm();

        void onCancel();
    }
}
