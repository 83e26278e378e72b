/*
 * A confirmation dialog for revoking privacy and user agreement consent, with no show or dismiss
 * animation. initView finds the cancel, content and confirm text views in the inflated layout and
 * wraps them in a ThreeTextBinding. It wires confirm to run the optional listener and then close
 * the dialog, and cancel to close only. It then builds the notice text segment by segment,
 * inserting the app name string resource three times.
 */
package app.ui.base.base.click.click.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ThreeTextBinding;
import app.format.task.ViewExtKt;
import app.permission.dialog.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RevokeAgreementDialog extends BaseDialog {
   public ThreeTextBinding binding;
   /**
    * Set by the caller before the user confirms. If it is still null, confirm only dismisses the
    * dialog.
    */
   public OnClickListener listener;

   @Override
    public float getWidthRatio() {
        return 0.8f;
    }

    public interface OnClickListener{
        void run();
    }

   @Override
    public int getLayoutId() {
        return com.quarevo.scan.zhenguang.R.layout.dialog_delete_user;
    }

   @Override
    public void initView() {
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        int resId;
        // resId is assigned inline so that the error below can report which view ID is missing
        // from the layout.
        TextView tvCancel = rootView.findViewById(resId = com.quarevo.scan.zhenguang.R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(resId)));
        }
        TextView tvContent = rootView.findViewById(resId = com.quarevo.scan.zhenguang.R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(resId)));
        }
        TextView tvSure = rootView.findViewById(resId = com.quarevo.scan.zhenguang.R.id.tv_sure);
        if (tvSure == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(resId)));
        }
        ThreeTextBinding binding = new ThreeTextBinding((LinearLayout) rootView, tvCancel, tvContent, tvSure);
        // The checked value is a freshly constructed object, so this check never throws.
        Intrinsics.checkNotNullExpressionValue(binding, "bind(\n            (findV\u2026).getChildAt(0)\n        )");
        this.binding = binding;
        // The listener runs before dismiss, so it still executes while the dialog is showing.
        ViewExtKt.click(binding.sureButtonText, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                OnClickListener action = RevokeAgreementDialog.this.listener;
                if (action != null) {
                    action.run();
                }

                RevokeAgreementDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        ThreeTextBinding cancelBinding = this.binding;
        if (cancelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ViewExtKt.click(cancelBinding.cancelButtonText, new Function1<TextView, Unit>() {
        @Override
                public Unit invoke(TextView it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    RevokeAgreementDialog.this.dismiss();
                    return Unit.INSTANCE;
                }
            });
            ThreeTextBinding contentBinding = this.binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                TextView contentView = contentBinding.tipContentText;
                // Builds the revoke-consent notice, inserting the app name between the text parts
                app.ui.base.base.text.SegmentedTextBuilder spanBuilder = new app.ui.base.base.text.SegmentedTextBuilder(contentView);
                // Each segment follows the same steps: flush what is pending, reset textStyle to
                // 0, set the next literal as pending, then append the app name. The last segment
                // at 144 is flushed with no name after it.
                spanBuilder.flush();
                spanBuilder.textStyle = 0;
                spanBuilder.pending = "撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对";
                spanBuilder.append(this.getContext().getString(com.quarevo.scan.zhenguang.R.string.app_name));
                spanBuilder.flush();
                spanBuilder.textStyle = 0;
                spanBuilder.pending = "隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为";
                spanBuilder.append(this.getContext().getString(com.quarevo.scan.zhenguang.R.string.app_name));
                spanBuilder.flush();
                spanBuilder.textStyle = 0;
                spanBuilder.pending = "服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供";
                spanBuilder.append(this.getContext().getString(com.quarevo.scan.zhenguang.R.string.app_name));
                spanBuilder.flush();
                spanBuilder.textStyle = 0;
                spanBuilder.pending = "的服务。确定撤销?";
                spanBuilder.flush();
                // The assembled content is written only if the builder holds a text view. applied
                // is set to true either way.
                TextView textView = spanBuilder.textView;
                if (textView != null) {
                    textView.setText(spanBuilder.content);
                }
                spanBuilder.applied = true;
            }
        }
    }

    @Override
    public AnimatorSet showAnimator() {
        // Both animator hooks return null, so this dialog supplies no AnimatorSet for showing or
        // dismissing.
        return null;
    }

    @Override
    public AnimatorSet dismissAnimator() {
        return null;
    }


    /**
     * Views are bound only when initView runs, so binding stays unset until then.
     */
    public RevokeAgreementDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
