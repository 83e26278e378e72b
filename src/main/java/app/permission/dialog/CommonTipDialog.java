/*
 * Builds a tip dialog with confirm and cancel buttons. The constructors store the title, content,
 * button labels and whether the cancel button shows. Later, bindViews looks up the views in the
 * layout, wires both buttons and copies those stored values into them. Each button click runs its
 * optional callback (confirmListener or cancelListener) and then dismisses the dialog. The binding
 * field is set only by bindViews, so setTitle and setTip throw if called before it has run. Public
 * fields are read at bind or click time, so assigning them before those moments changes the
 * result.
 */
package app.permission.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quarevo.scan.zhenguang.R;

import app.ui.binding.DialogCommonTipBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CommonTipDialog extends BaseDialog {
    /**
     * Read once in bindViews; changing it after binding does not relabel the cancel view.
     */
    public String cancelText;
    public OnConfirmListener confirmListener;
    public String confirmText;
    public String content;
    /**
     * Read only in bindViews, where false hides the cancel view; changing it after binding has no
     * effect on the bound view.
     */
    public boolean showCancel;
    public String title;


    /**
     * Fixed to R.layout.dialog_common_tip and returned by getLayoutId, so every instance inflates
     * the same layout.
     */
    public final int layoutId;
    /**
     * Null until bindViews succeeds; each access checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public DialogCommonTipBinding binding;

    /**
     * Assigned directly, as the class has a setter only for the confirm listener; a null value
     * makes a cancel click just dismiss.
     */
    public Action cancelListener;

    /**
     * @param title        标题
     * @param content      文本内容
     * @param showCancel   是否显示取消按钮
     * @param defaultsMask 默认参数位掩码：0x8 强制显示取消按钮，0x20 使用默认取消文字
     */
    public CommonTipDialog(Context context, String title, String content) {
        // Mask 0x38 has bits 0x8 and 0x20 set (0x38 & 8 == 8, 0x38 & 0x20 == 0x20), so the cancel
        // button is forced visible and labelled "取消".
        this(context, title, content, true, null, null, 0x38);
    }

    public CommonTipDialog(Context context, String title, String content, boolean showCancel) {
        // Mask 0x30 has 0x20 but not 0x8 (0x30 & 8 == 0), so the given showCancel is kept and the
        // cancel label is "取消".
        this(context, title, content, showCancel, null, null, 0x30);
    }

    /**
     * General constructor. In defaultsMask, bit 0x8 forces showCancel true and bit 0x20 replaces
     * cancelText with the default label. No other bit is tested here.
     */
    public CommonTipDialog(Context context, String title,
                           String content, boolean showCancel,
                           String confirmText, String cancelText, int defaultsMask) {
        super(context);
        if ((defaultsMask & 8) != 0) {
            showCancel = true;
        }
        final String str2;
        // The cancel label is "取消" with bit 0x20, else cancelText; when that is null, the
        // check below throws.
        if ((defaultsMask & 0x20) != 0) {
            str2 = "取消";
        } else {
            str2 = cancelText;
        }
        // These checks run after the mask is applied. So context, title and content must be
        // non-null here, even though bindViews tolerates a null content assigned later.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        // Without bit 0x20 a null cancelText fails here before any
        // field is set.
        Intrinsics.checkNotNullParameter(str2, "cancel");
        this.showCancel = true;
        this.layoutId = R.layout.dialog_common_tip;
        this.title = title;
        this.content = content;
        this.showCancel = showCancel;
        // A null confirm text lets the confirm view keep its layout text unless this
        // field is set before bindViews runs.
        this.confirmText = confirmText;
        this.cancelText = str2;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindViews() {
        // The first child of the dialog's content root is taken as the inflated layout root. It is
        // cast to ConstraintLayout when the binding is built, so the layout's root must be one.
        ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
        View childAt = group.getChildAt(0);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.ly_content;
        LinearLayout layout = (LinearLayout) childAt.findViewById(R.id.ly_content);
        // Each nested lookup first advances missingId, so an absent view falls through to the
        // throw naming exactly that id. For example, a missing tv_confirm leaves missingId at
        // R.id.tv_confirm.
        if (layout != null) {
            missingId = R.id.tv_cancle;
            TextView cancelView = (TextView) childAt.findViewById(R.id.tv_cancle);
            if (cancelView != null) {
                missingId = R.id.tv_confirm;
                TextView confirmView = (TextView) childAt.findViewById(R.id.tv_confirm);
                if (confirmView != null) {
                    missingId = R.id.tv_content;
                    TextView contentView = (TextView) childAt.findViewById(R.id.tv_content);
                    if (contentView != null) {
                        missingId = R.id.tv_title;
                        TextView tipTitleView = (TextView) childAt.findViewById(R.id.tv_title);
                        if (tipTitleView != null) {
                            // Reached only when all five views were found.
                            DialogCommonTipBinding inflate = new DialogCommonTipBinding((ConstraintLayout) childAt,
                                    layout, cancelView, confirmView, contentView, tipTitleView);
                            Intrinsics.checkNotNullExpressionValue(inflate,
                                    "bind(\n\n            (find….getChildAt(0)\n\n        )");
                            this.binding = inflate;

                            DialogCommonTipBinding binding_ = this.binding;
                            if (binding_ == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }


                            // In this binding cancelButtonText is the cancel button: it gets the cancel
                            // handler, the showCancel visibility and the cancel label.
                            binding_.cancelButtonText.setOnClickListener(vin ->{
                                onCancelClick(this, vin);
                            });

                            DialogCommonTipBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // confirmButtonText is the confirm button here and receives the confirm
                            // label.
                            binding.confirmButtonText.setOnClickListener(vin ->{
                                onConfirmClick(this, vin);
                            });

                            // A null or empty title hides the title view (tipTitleText) instead of
                            // showing a blank line.
                            CharSequence charSequence = title;
                            // Reads the field rather than a parameter, so a title assigned before
                            // bindViews takes effect. An empty string, length 0, takes the hide
                            // branch.
                            if (charSequence == null
                                    || (
                                    charSequence == null
                                            || charSequence.length() == 0
                            )) {
                                DialogCommonTipBinding binding2 = this.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.tipTitleText.setVisibility(View.GONE);
                            } else {
                                DialogCommonTipBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.tipTitleText.setText(title);
                            }
                            String str = this.content;
                            // A null content leaves the layout's own text in tipContentText.
                            if (str != null) {
                                DialogCommonTipBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.tipContentText.setText(str);
                            }
                            // Only hides the button; true leaves the layout's own visibility
                            // unchanged.
                            if (!showCancel) {
                                DialogCommonTipBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding5.cancelButtonText.setVisibility(View.GONE);
                            }
                            String str2 = confirmText;
                            if (str2 != null) {
                                DialogCommonTipBinding binding6 = this.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding6.confirmButtonText.setText(str2);
                            }

                            String str3 = cancelText;
                            // Null only if set so later; the cancel view then keeps its layout
                            // text.
                            if (str3 != null) {
                                DialogCommonTipBinding binding7 = this.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding7.cancelButtonText.setText(str3);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns missingId into its full
        // resource name for the exception message.
        String resourceName = childAt.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Runs the confirm callback if one is set, then dismisses either way. The clicked view
     * argument is not used.
     */
    public static final void onConfirmClick(CommonTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnConfirmListener onConfirmListener = this$0.confirmListener;
        if (onConfirmListener != null) {
            onConfirmListener.onClick();
        }
        this$0.dismiss();
    }

    /**
     * Same order as onConfirmClick for the cancel button: optional cancelListener first, then
     * dismiss.
     */
    public static final void onCancelClick(CommonTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Action action = this$0.cancelListener;
        if (action != null) {
            action.onClick();
        }
        this$0.dismiss();
    }


    /**
     * Rejects null, so this setter cannot clear the listener; to do that, assign the field
     * directly.
     */
    public final void setOnConfirmListener(OnConfirmListener onClickListen) {
        Intrinsics.checkNotNullParameter(onClickListen, "onClickListen");
        this.confirmListener = onClickListen;
    }

    /**
     * Changes only the view's text, not the title field or the view's visibility. So a title
     * hidden at bind time because it was empty stays hidden after this call.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        DialogCommonTipBinding binding = this.binding;
        if (binding != null) {
            binding.tipTitleText.setText(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Like setTitle, writes only tipContentText, leaves the content field unchanged and needs
     * bindViews to have run.
     */
    public final void setTip(String tip) {
        Intrinsics.checkNotNullParameter(tip, "tip");
        DialogCommonTipBinding binding = this.binding;
        if (binding != null) {
            binding.tipContentText.setText(tip);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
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
     * Callback type for cancelListener; it takes no arguments, so the clicked view is not passed
     * on.
     */
    public interface Action {
        void onClick();
    }

    /**
     * Callback type for confirmListener, invoked by onConfirmClick before the dialog is dismissed.
     */
    public interface OnConfirmListener {
        void onClick();
    }

}
