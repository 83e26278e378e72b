/*
 * Shows an account-deletion confirmation dialog whose texts depend on the type passed to the
 * constructor. initViews binds the inflated layout, fills in the title, content and confirm texts,
 * and wires two click handlers. The confirm text notifies the optional listener and then dismisses
 * the dialog, while a click on the root layout only dismisses it. Callers set listener before the
 * user can tap confirm; if it is null, the tap just closes the dialog.
 */
package app.scan.base.common.ui.dialog.account;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.DialogDeleteBinding;
import app.format.task.ViewExtKt;
import app.permission.dialog.BaseDialog;
import com.quarevo.scan.zhenguang.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteAccountDialog extends BaseDialog {
    /**
     * Callback run when the user taps the confirm text, before the dialog closes.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;
    /**
     * A value of 1 selects the first text set in initViews and any other value selects the second.
     * It is read only in initViews, so changing it later doesn't alter texts already shown.
     */
    public int type;

    @Override
    public float getWidthRatio() {
        return 0.8f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    public DialogDeleteBinding binding;

    public DeleteAccountDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void initViews() {
        // The first child of the content frame is the inflated layout root. The binding's cast
        // requires that root to be a LinearLayout.
        View contentView = this.findViewById(android.R.id.content);
        View viewRoot = ((ViewGroup) contentView).getChildAt(0);

        // Every view of the layout is required; a missing one names its id in the exception
        TextView tvCancel = (TextView) viewRoot.findViewById(R.id.tv_cancel);
        if (tvCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_cancel)));
        TextView tvContent = (TextView) viewRoot.findViewById(R.id.tv_content);
        if (tvContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_content)));
        TextView tvSure = (TextView) viewRoot.findViewById(R.id.tv_sure);
        if (tvSure == null)
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_sure)));
        TextView tvTitle = (TextView) viewRoot.findViewById(R.id.tv_title);
        if (tvTitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_title)));
        // Arguments are positional, so their order must match the DialogDeleteBinding constructor
        // exactly.
        binding = new DialogDeleteBinding((LinearLayout) viewRoot, tvCancel, tvContent, tvSure, tvTitle);

        // For example, type 1 takes this branch, while 0 or 2 fall to the else branch.
        // Html.fromHtml turns the font tag into a coloured span within the content text.
        if (type == 1) {
            binding.sureButtonText.setText("确定");
            binding.deleteTitleText.setText("确认注销");
            binding.deleteContentText.setText(Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息</font>，一旦删除将不可恢复，请确认是否注销"));
        } else {
            binding.sureButtonText.setText("注销");
            binding.deleteTitleText.setText("注销提示");
            binding.deleteContentText.setText(Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理"));
        }

        // ViewExtKt.click takes a Kotlin Function1, so the listener classes below extend Lambda to
        // fit that shape.
        ViewExtKt.click(binding.sureButtonText, new SureListener());
        ViewExtKt.click(binding.rootLayout, new CancelListener());
    }


    @Override
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Override
    public AnimatorSet getExitAnimator() {
        return null;
    }


    /**
     * super(1) declares an arity of one argument, the clicked view, which invoke ignores.
     */
    class SureListener extends Lambda implements Function1 {
        public SureListener() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            // The listener runs while the dialog is still open; with no listener set, the tap only
            // closes the dialog.
            if (listener != null)
                listener.onConfirm();
            DeleteAccountDialog.this.dismiss();
            // Function1 must return an object, so Unit.INSTANCE stands in for no result.
            return Unit.INSTANCE;
        }
    }

    /**
     * This is bound to the root layout, so taps there that no child handles close the dialog
     * without notifying the listener.
     */
    class CancelListener extends Lambda implements Function1 {
        public CancelListener() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            DeleteAccountDialog.this.dismiss();
            return Unit.INSTANCE;
        }
    }
}
