/*
 * A no-argument callback that opens the in-app web page activity on the privacy agreement. It
 * passes the page key, a title and type 0 as intent extras, and starts the activity from the
 * context held by the given presenter.
 */
package app.ui.base.base.click.click;

import android.content.Context;
import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import app.feature.core.core.mine.mine.MinePagePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyAction
        extends Lambda
        implements Function0 {
    public final MinePagePresenter presenter;

    @Override
    public Object invoke() {
        Context context = this.presenter.context;
        Intent intent = new Intent();
        intent.putExtra("url", "privacy_agreement");
        intent.putExtra("title", "隐私政策");
        intent.putExtra("type", 0);
        // Throws if the presenter has no context, before setClass and startActivity would use it.
        Intrinsics.checkNotNull(context);
        intent.setClass(context, HtmlActivity.class);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

    public PrivacyPolicyAction(MinePagePresenter presenter) {
        // An arity of 0 matches the Function0 interface this lambda implements.
        super(0);
        this.presenter = presenter;
    }
}
