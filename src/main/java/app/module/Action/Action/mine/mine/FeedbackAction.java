/*
 * Starts the feedback activity from the presenter's context when invoked and returns Unit.
 */
package app.module.Action.Action.mine.mine;

import app.feature.core.core.mine.mine.MinePagePresenter;

public final class FeedbackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MinePagePresenter presenter;
    @Override
    public Object invoke() {
        // Uses an explicit intent aimed at the activity class, with no extras.
        this.presenter.context.startActivity(new android.content.Intent(this.presenter.context, com.quarevo.scan.zhenguang.ui.mine.FeedbackActivity.class));
        return kotlin.Unit.INSTANCE;
    }
    public FeedbackAction(MinePagePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
