/*
 * Builds a progress dialog whose views are looked up in onViewCreated and whose layout is set by a
 * ProgressStyle chosen at construction. Progress reaches the screen as a bar plus an "i/max" label
 * through updateProgress. Before the view exists, setProgress and update keep only the latest pair
 * in bufferedProgress, and onViewCreated replays it once the style is applied. If any of the six
 * required views is missing, onViewCreated throws NullPointerException naming that view, and the
 * close icon dismisses the dialog.
 */
package app.permission.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;

import app.ui.binding.DialogProgressBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 进度条弹窗
 */
public final class ProgressTipDialog extends BaseTipDialog {
    public final Context hostContext;
    public final ProgressStyle progressStyle;
    public DialogProgressBinding progressBinding;

    /** 视图创建之前收到的进度，视图创建后再显示 */
    public Pair<Integer, Integer> bufferedProgress;

    public ProgressTipDialog(Context mcontext, int i) {
        // Maps the int code to a style: 1 gives CIRCLE_ONLY, 2 gives CIRCLE_WITH_BAR and 3 gives
        // FORMAT_CONVERTING. Any other value, such as 0 or 7, falls through to DEFAULT.
        this(mcontext, i != 1 ? (i != 2 ? (i != 3 ? ProgressStyle.DEFAULT : ProgressStyle.FORMAT_CONVERTING) : ProgressStyle.CIRCLE_WITH_BAR) : ProgressStyle.CIRCLE_ONLY);
    }

    public ProgressTipDialog(Context mcontext, ProgressStyle action) {
        super();
        // Kotlin's null checks throw at once on a null argument, so hostContext and progressStyle
        // are never null afterwards.
        Intrinsics.checkNotNullParameter(mcontext, "mcontext");
        Intrinsics.checkNotNullParameter(action, "type");
        this.hostContext = mcontext;
        this.progressStyle = action;
    }

    @Override // app.permission.dialog.BaseTipDialog
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogProgressBinding bind = null;
        // id is updated before each lookup, so when a lookup fails it holds that view's ID for the
        // error message. For example, a missing tv_tip leaves id at R.id.tv_tip.
        int id = R.id.iv_close;
        ImageView closeImage = (ImageView) view.findViewById(R.id.iv_close);
        if (closeImage != null) {
            // The root view is cast to LinearLayout and passed twice to the binding, so a layout
            // with any other root type throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.progressBar_cirle;
            ProgressBar circleProgress = (ProgressBar) view.findViewById(R.id.progressBar_cirle);
            if (circleProgress != null) {
                id = R.id.scan_progressbar;
                ProgressBar scanProgress = (ProgressBar) view.findViewById(R.id.scan_progressbar);
                if (scanProgress != null) {
                    id = R.id.tv_current_progress;
                    TextView currentProgressText = (TextView) view.findViewById(R.id.tv_current_progress);
                    if (currentProgressText != null) {
                        id = R.id.tv_tip;
                        TextView tipText = (TextView) view.findViewById(R.id.tv_tip);
                        if (tipText != null) {
                            id = R.id.tv_title;
                            TextView dialogTitleText = (TextView) view.findViewById(R.id.tv_title);
                            if (dialogTitleText != null) {
                                bind = new DialogProgressBinding(rootLayout, closeImage, rootLayout, circleProgress,
                                        scanProgress, currentProgressText, tipText, dialogTitleText);
                            }
                        }
                    }
                }
            }
        }
        // bind stays null only when one of the nested lookups returned null.
        if (bind == null) {
            // 布局中缺少必需的控件
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.progressBinding = bind;
        ImageView closeIcon = bind.closeIcon;
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    ProgressTipDialog.onCloseClick(ProgressTipDialog.this, view2);
                }
            });
        }
        // The ordinal follows declaration order. CIRCLE_ONLY (1) shows only the spinner,
        // CIRCLE_WITH_BAR (2) uses setupLayout, and FORMAT_CONVERTING (3) uses setupLayout and
        // replaces the tip text. DEFAULT (0) leaves the inflated layout unchanged.
        int ordinal = this.progressStyle.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    setupLayout();
                    DialogProgressBinding itemProgressBinding = this.progressBinding;
                    TextView textView = itemProgressBinding != null ? itemProgressBinding.tipLabel : null;
                    if (textView != null) {
                        textView.setText("图片格式转化中..");
                    }
                }
            } else {
                setupLayout();
            }
        } else {
            DialogProgressBinding itemProgressBinding2 = this.progressBinding;
            if (itemProgressBinding2 != null) {
                itemProgressBinding2.circleProgressBar.setVisibility(View.VISIBLE);
                itemProgressBinding2.scanProgressBar.setVisibility(View.GONE);
                itemProgressBinding2.currentProgressLabel.setVisibility(View.GONE);
                itemProgressBinding2.closeIcon.setVisibility(View.GONE);
            }
        }
        // Runs after the style setup so the replayed values land on the configured views. The
        // buffer is then cleared so a stale pair is never applied again.
        Pair<Integer, Integer> pendingProgress = this.bufferedProgress;
        if (pendingProgress == null) {
            return;
        }
        updateProgress(pendingProgress.getFirst().intValue(), pendingProgress.getSecond().intValue());
        this.bufferedProgress = null;
    }

    /**
     * Static target of the close icon's listener; dismissing is the icon's only action.
     */
    public static final void onCloseClick(ProgressTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Safe to call before the view exists: the pair is stored in bufferedProgress and shown in
     * onViewCreated. Example: setProgress(3, 10) before creation shows "3/10" once the view is
     * built.
     */
    public final void setProgress(int i, int progressMax) {
        if (this.progressBinding == null) {
            this.bufferedProgress = new Pair<>(Integer.valueOf(i), Integer.valueOf(progressMax));
        } else {
            updateProgress(i, progressMax);
        }
    }

    /**
     * Plain alias of setProgress, so it follows the same buffering rule.
     */
    public final void update(int i, int progressMax) {
        setProgress(i, progressMax);
    }

    public final void updateProgress(int i, int progressMax) {
        ProgressBar progressBar;
        DialogProgressBinding itemProgressBinding = this.progressBinding;
        TextView textView = null;
        // The max is set before the progress because ProgressBar clamps progress to its current
        // max. With the default max of 100, setting 150 first and then max 200 would leave 100,
        // whereas this order keeps 150.
        if (!(itemProgressBinding == null || (progressBar = itemProgressBinding.scanProgressBar) == null)) {
            progressBar.setMax(progressMax);
            progressBar.setProgress(i);
        }
        DialogProgressBinding itemProgressBinding2 = this.progressBinding;
        if (itemProgressBinding2 != null) {
            textView = itemProgressBinding2.currentProgressLabel;
        }
        if (textView != null) {
            // Produces text such as "3/10". The label is still written for styles that hide it, so
            // it is correct if it is shown later.
            textView.setText(i + "/" + progressMax);
        }
    }

    /**
     * Shows the spinner, bar and tip, hides the count label, close icon and title, and makes the
     * body background transparent. Before the binding exists it does nothing.
     */
    public final void setupLayout() {
        DialogProgressBinding itemProgressBinding = this.progressBinding;
        if (itemProgressBinding != null) {
            itemProgressBinding.circleProgressBar.setVisibility(View.VISIBLE);
            itemProgressBinding.scanProgressBar.setVisibility(View.VISIBLE);
            itemProgressBinding.currentProgressLabel.setVisibility(View.GONE);
            itemProgressBinding.closeIcon.setVisibility(View.GONE);
            itemProgressBinding.progressTitleLabel.setVisibility(View.GONE);
            itemProgressBinding.tipLabel.setVisibility(View.VISIBLE);
            itemProgressBinding.bodyLayout.setBackgroundColor(this.hostContext.getResources().getColor(R.color.transparent));
        }
    }

    /**
     * The constructor ignores its int, so only the ordinal is read. The int constructor of the
     * dialog compares against the same 1, 2 and 3 values.
     */
    public enum ProgressStyle {
        DEFAULT(0),
        CIRCLE_ONLY(1),
        CIRCLE_WITH_BAR(2),
        FORMAT_CONVERTING(3);

        ProgressStyle(int value) {}
    }

    @Override // app.permission.dialog.BaseTipDialog
    public int getLayoutId() {
        // This layout must contain all six IDs that onViewCreated looks up, or the dialog throws
        // on creation.
        return R.layout.dialog_progress;
    }

    @Override // app.permission.dialog.BaseTipDialog
    public float getWidthRatio() {
        // Width as a fraction of the screen width.
        return 0.8f;
    }
}
