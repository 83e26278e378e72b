/*
 * Sets up a titleless, transparent dialog window sized from the screen width and dimmed behind,
 * then calls four empty setup hooks in a fixed order. Enter and exit animations each come from a
 * group of alternative getters, and the first non-null one in each group wins. dismiss delays the
 * real dismissal until the exit animation ends. A second dismiss while that animation runs closes
 * the window at once.
 */
package app.permission.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's plain dialogs: the content is getLayoutId() (the first child of
 * android.R.id.content), the window is transparent, getWidthRatio() of the screen wide (0 keeps
 * the layout's width) and dimmed by getDimAmount(). Subclasses set up their views in one of the
 * init hooks, which run in onCreate after the content is set; the animators are optional.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void setupView() {
    }

    public float getWidthRatio() {
        return 0.85f;
    }

    /**
     * onCreate reads this, and it defaults to getWidthRatio, so overriding either one changes the
     * width.
     */
    public float getWidthPercent() {
        return getWidthRatio();
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public AnimatorSet getEnterAnimator() {
        return null;
    }

    public AnimatorSet getShowAnimator() {
        return null;
    }

    public AnimatorSet getInAnimator() {
        return null;
    }

    public AnimatorSet showAnimator() {
        return null;
    }

    public AnimatorSet createShowAnimator() {
        return null;
    }

    public AnimatorSet getExitAnimator() {
        return null;
    }

    public AnimatorSet getDismissAnimator() {
        return null;
    }

    public AnimatorSet getOutAnimator() {
        return null;
    }

    public AnimatorSet dismissAnimator() {
        return null;
    }

    public AnimatorSet createDismissAnimator() {
        return null;
    }

    private boolean exiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            float ratio = getWidthPercent();
            if (ratio > 0f) {
                // For example, a 1080-pixel-wide screen with the default 0.85 gives 918 pixels;
                // the cast truncates any fraction.
                attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * ratio);
            }
            attributes.dimAmount = getDimAmount();
            window.setAttributes(attributes);
            // FLAG_DIM_BEHIND is what makes dimAmount take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The hooks run after setContentView, so views of the layout can be found inside them.
        initView();
        initViews();
        bindViews();
        setupView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart, so the enter animation starts each time the dialog is shown.
        AnimatorSet enter = first(getEnterAnimator(), getShowAnimator(), getInAnimator(), showAnimator(), createShowAnimator());
        if (enter != null) {
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = first(getExitAnimator(), getDismissAnimator(), getOutAnimator(), dismissAnimator(), createDismissAnimator());
        // With no exit animator, or when an animated dismiss is already under way, the window
        // closes immediately.
        if (exit == null || exiting) {
            super.dismiss();
            return;
        }
        exiting = true;
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                exiting = false;
                // Calls Dialog's own dismiss. Calling dismiss here would re-enter this override
                // and, with exiting already false, start the animation again.
                BaseDialog.super.dismiss();
            }
        });
        exit.start();
    }

    /**
     * Returns the first non-null argument, or null when all of them are null.
     */
    private static AnimatorSet first(AnimatorSet... sets) {
        for (AnimatorSet set : sets) {
            if (set != null) {
                return set;
            }
        }
        return null;
    }
}
