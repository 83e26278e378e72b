/*
 * Opens the HTML page activity from the presenter's context when invoked, passing a fixed external
 * address, a title and type 1 as intent extras, then returns Unit.
 */
package app.module.Action.Action.mine.mine;

import app.feature.core.core.mine.mine.MinePagePresenter;

public final class BeianAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MinePagePresenter presenter;
    @Override
    public Object invoke() {
        android.content.Context context = this.presenter.context;
        android.content.Intent intent = new android.content.Intent();
        intent.putExtra("url", "https://beian.miit.gov.cn/");
        intent.putExtra("title", "备案");
        // Type 1 goes with a full address here, while the user agreement action sends a bare name
        // with type 0.
        intent.putExtra("type", 1);
        // Throws if the presenter's context is null, so no intent is started without one.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        intent.setClass(context, com.quarevo.scan.zhenguang.ui.web.HtmlActivity.class);
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
    public BeianAction(MinePagePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
