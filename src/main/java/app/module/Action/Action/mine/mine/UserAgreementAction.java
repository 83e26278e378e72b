/*
 * Opens the HTML page activity from the presenter's context with the user agreement identifier, a
 * title and type 0 as intent extras, then returns Unit.
 */
package app.module.Action.Action.mine.mine;

import app.feature.core.core.mine.mine.MinePagePresenter;

public final class UserAgreementAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MinePagePresenter presenter;
    @Override
    public Object invoke() {
        android.content.Context context = this.presenter.context;
        android.content.Intent intent = new android.content.Intent();
        // Passes a bare name rather than an address, paired with type 0 below, unlike the beian
        // action's full address with type 1.
        intent.putExtra("url", "user_agreement");
        intent.putExtra("title", "用户协议");
        intent.putExtra("type", 0);
        // Throws if the presenter's context is null, before the intent is bound.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        intent.setClass(context, com.quarevo.scan.zhenguang.ui.web.HtmlActivity.class);
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
    public UserAgreementAction(MinePagePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
