/*
 * Shows a consent dialog with a title, an agreement text holding two tappable links, an agree
 * image and a cancel label, and reports the user's choice through an Action listener. initView
 * finds the views, builds the linked text segment by segment with SpanTextBuilder, and wires the
 * clicks. Tapping either link records a flag in KvStore and opens HtmlActivity for the matching
 * page. Back key presses never close the dialog; back finishes the owner activity instead.
 */
package app.permission.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import app.permission.core.core.util.SpanTextBuilder;

import com.bumptech.glide.Glide;

import app.format.util.KvStore;

public final class AgreementDialog extends BaseDialog {
    /**
     * Optional receiver of the user's choice; both click handlers check it for null, so the dialog
     * works without one.
     */
    public Action listener;
    public TextView tvTitle;
    public TextView tvAgreement;
    public TextView tvCancel;
    public ImageView ivAgree;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public float getDimAmount() {
        return 0.85f;
    }

    @Override
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Override
    public AnimatorSet getExitAnimator() {
        return null;
    }

    @Override
    public void initView() {
        // The views are looked up under the first child of the window's content container, so the
        // layout root must be that child.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View root = viewGroup.getChildAt(0);

        tvTitle = root.findViewById(R.id.tv_title);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvCancel = root.findViewById(R.id.tv_cancel);
        ivAgree = root.findViewById(R.id.iv_agree);

        Glide.with(getContext())
                .load(R.mipmap.icon_agree)
                .into(ivAgree);

        tvTitle.setText("欢迎使用" + getContext().getString(R.string.app_name));

        // A transparent highlight keeps a tapped link from leaving a colored background behind it.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder(tvAgreement);
        // The segment fields set after each appendSegment call describe the next segment, and the
        // following appendSegment commits them, so each link's color and span must be set before
        // the next call.
        spanTextBuilder.appendSegment();
        spanTextBuilder.type = 0;
        spanTextBuilder.text = "在您使用我们产品前，请仔细阅读";
        spanTextBuilder.appendSegment();
        spanTextBuilder.type = 0;
        spanTextBuilder.text = "《隐私政策》";
        spanTextBuilder.foregroundColor = Color.parseColor("#48C9E6");
        spanTextBuilder.addClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Context context = getContext();
                // Both links set this same flag before opening their page, so it records that
                // either one was tapped.
                KvStore.put("agreementDialogIsClick", true);
                Intent intent = new Intent();
                // HtmlActivity reads "url", "title" and "type"; the two links differ only in the
                // url and title values.
                intent.putExtra("url", "privacy_agreement");
                intent.putExtra("title", "隐私协议");
                intent.putExtra("type", 1);
                intent.setClass(context, HtmlActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Forcing the color and underline here keeps both links drawn alike, whatever link
                // color the TextView would otherwise use.
                ds.setColor(Color.parseColor("#48C9E6"));
                ds.setUnderlineText(true);
            }
        });
        spanTextBuilder.appendSegment();
        spanTextBuilder.type = 0;
        spanTextBuilder.text = "和";
        spanTextBuilder.appendSegment();
        spanTextBuilder.type = 0;
        spanTextBuilder.text = "《用户服务协议》";
        spanTextBuilder.foregroundColor = Color.parseColor("#48C9E6");
        spanTextBuilder.addClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Context context = getContext();
                KvStore.put("agreementDialogIsClick", true);
                Intent intent = new Intent();
                intent.putExtra("url", "user_agreement");
                intent.putExtra("title", "用户协议");
                intent.putExtra("type", 1);
                intent.setClass(context, HtmlActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#48C9E6"));
                ds.setUnderlineText(true);
            }
        });
        spanTextBuilder.appendSegment();
        spanTextBuilder.type = 0;
        spanTextBuilder.text = "全部条款。您同意隐私政策仅代表您已了解应用提供的功能。无须个人信息，即可使用基本功能服务。";
        // Flush the last segment and show the built text
        spanTextBuilder.appendSegment();
        TextView textView = spanTextBuilder.textView;
        if (textView != null) {
            textView.setText(spanTextBuilder.builder);
        }
        // Marked as created only after the finished text has been applied to the view.
        spanTextBuilder.isCreated = true;

        // Cancel only notifies the listener and leaves the dialog open; closing it is up to the
        // listener.
        tvCancel.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // The listener hears of agreement before dismiss runs.
        ivAgree.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onAgree();
            }
            dismiss();
        });
    }

    public interface Action {

        void onCancel();

        void onAgree();
    }

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the owning activity when there is one, and returning true for every key
        // keeps the dialog from handling any key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Activity ownerActivity = this.getOwnerActivity();
            if (ownerActivity != null)
                ownerActivity.finish();
        }
        return true;
    }
}
