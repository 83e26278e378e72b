/*
 * Presenter for the mine page: it holds the activity, a bundle of its views and a main-looper
 * handler. closeAll is the full exit path: it drops anything queued on the handler, writes
 * agreement_status false into the app_config preferences, then empties the ActivityTracker from
 * the newest activity back, finishing each one. exitRunnable wraps closeAll so it can be posted on
 * the handler, while onBackClick finishes only this page's activity. Views is a value holder whose
 * equals, hashCode and toString cover all ten views.
 */
package app.feature.core.core.mine.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import app.scan.base.common.ui.dialog.account.DeleteAccountDialog;
import app.ui.base.base.click.click.dialog.RevokeAgreementDialog;
import app.format.util.ActivityTracker;
import app.format.util.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MinePagePresenter {
    public RevokeAgreementDialog confirmDialog;
    public DeleteAccountDialog deleteNoticeDialog;
    public DeleteAccountDialog deleteConfirmDialog;
    public final Activity context;
    public final Views views;
    public final Handler handler;
    public final Runnable exitRunnable;

    // Clears the agreement flag and finishes every tracked activity.
    public static final void closeAll(MinePagePresenter presenter) {
        // Cancels anything still queued on the main-thread handler, including a posted
        // exitRunnable, so the close sequence cannot run a second time after this call.
        presenter.handler.removeCallbacksAndMessages(null);
        // Written with apply(), so the false flag is in memory at once and reaches disk
        // asynchronously.
        PrefsUtils.getInstance("app_config").prefs
                .edit().putBoolean("agreement_status", false).apply();
        ActivityTracker tracker = ActivityTracker.getInstance();
        // Loops until the tracker is empty: for tracked [A, B, C] it finishes C, then B, then A,
        // and the next pass finds no activity, clears and returns.
        while (true) {
            Activity activity;
            if (tracker.activities.isEmpty()) {
                activity = null;
            } else {
                activity = tracker.activities.lastElement();
            }
            if (activity == null) {
                tracker.activities.clear();
                return;
            }
            if (tracker.activities.contains(activity)) {
                // Each activity leaves the tracker before finish() is called on it, so the next
                // pass reads the element below it.
                tracker.activities.remove(activity);
                activity.finish();
            }
        }
    }

    public MinePagePresenter(Activity activity, Views views) {
        this.context = activity;
        this.views = views;
        // Bound to the main looper, so anything posted here, such as exitRunnable, runs on the UI
        // thread whatever thread posts it.
        handler = new Handler(Looper.getMainLooper());
        // The lambda captures this presenter, which stays reachable for as long as the runnable is
        // queued on the handler.
        exitRunnable = () -> closeAll(this);
    }

    /**
     * Finishes only this page's activity; the clicked view is not read, and the tracker and the
     * agreement flag stay as they are.
     */
    public static final void onBackClick(MinePagePresenter presenter, View view) {
        presenter.context.finish();
    }

    /**
     * Value holder for the page's views; equality compares each of the ten views in turn with the
     * null-safe Intrinsics.areEqual.
     */
    public static final class Views {
        /**
         * beian is the one TextView; the other nine are plain Views.
         */
        public final TextView beian;
        public final View about;
        public final View feedback;
        public final View update;
        public final View privacy;
        public final View userAgreement;
        public final View deleteAccount;
        public final View deleteAccountDivider;
        public final View revokeAgreement;
        public final View back;

        public Views(TextView beian, View about, View feedback, View update,
                View privacy, View userAgreement, View deleteAccount, View deleteAccountDivider, View revokeAgreement,
                View back) {
            this.beian = beian;
            this.about = about;
            this.feedback = feedback;
            this.update = update;
            this.privacy = privacy;
            this.userAgreement = userAgreement;
            this.deleteAccount = deleteAccount;
            this.deleteAccountDivider = deleteAccountDivider;
            this.revokeAgreement = revokeAgreement;
            this.back = back;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Views)) {
                return false;
            }
            Views other = (Views) o;
            if (!Intrinsics.areEqual(beian, other.beian)) {
                return false;
            }
            if (!Intrinsics.areEqual(about, other.about)) {
                return false;
            }
            if (!Intrinsics.areEqual(feedback, other.feedback)) {
                return false;
            }
            if (!Intrinsics.areEqual(update, other.update)) {
                return false;
            }
            if (!Intrinsics.areEqual(privacy, other.privacy)) {
                return false;
            }
            if (!Intrinsics.areEqual(userAgreement, other.userAgreement)) {
                return false;
            }
            if (!Intrinsics.areEqual(deleteAccount, other.deleteAccount)) {
                return false;
            }
            if (!Intrinsics.areEqual(deleteAccountDivider, other.deleteAccountDivider)) {
                return false;
            }
            if (!Intrinsics.areEqual(revokeAgreement, other.revokeAgreement)) {
                return false;
            }
            if (!Intrinsics.areEqual(back, other.back)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in declaration order as h = (h + field.hashCode()) * 31, starting from
         * beian, with int overflow wrapping silently. The first nine fields are dereferenced
         * directly, so each must be non-null here, while a null back adds 0. Example: with beian
         * hashing to 2 and every later hash 0, the result is 2 times 31 to the ninth power,
         * wrapped to int.
         */
        @Override
        public int hashCode() {
            int i = beian.hashCode() * 31;
            int i1 = (about.hashCode() + i) * 31;
            int i2 = (feedback.hashCode() + i1) * 31;
            int i3 = (update.hashCode() + i2) * 31;
            int i4 = (privacy.hashCode() + i3) * 31;
            int i5 = (userAgreement.hashCode() + i4) * 31;
            int i6 = (deleteAccount.hashCode() + i5) * 31;
            int i7 = (deleteAccountDivider.hashCode() + i6) * 31;
            int i8 = (revokeAgreement.hashCode() + i7) * 31;
            View back = this.back;
            return i8 + (back == null ? 0 : back.hashCode());
        }

        /**
         * Prints each field by its own toString in declaration order, as Views(beian=..., ...,
         * back=...), starting from the builder that CommonUtils.startBuilder returns.
         */
        @Override
        public String toString() {
            return CommonUtils.startBuilder("Views(beian=")
                    .append(beian).append(", about=").append(about).append(", feedback=")
                    .append(feedback).append(", update=").append(update).append(", privacy=")
                    .append(privacy).append(", userAgreement=").append(userAgreement)
                    .append(", deleteAccount=").append(deleteAccount).append(", deleteAccountDivider=")
                    .append(deleteAccountDivider).append(", revokeAgreement=").append(revokeAgreement).append(", back=")
                    .append(back).append(')').toString();
        }
    }
}
