/*
 * Zero-argument Kotlin callback that, when invoked, starts the about activity using the context
 * held by the given presenter.
 */
package app.feature.core.core.mine.mine;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.mine.AboutUsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the about screen.
public final class AboutUsAction
        extends Lambda
        implements Function0 {
    public final MinePagePresenter presenter;

    @Override
    public Object invoke() {
        presenter.context.startActivity(new Intent(presenter.context, AboutUsActivity.class));
        return Unit.INSTANCE;
    }

    public AboutUsAction(MinePagePresenter presenter) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        this.presenter = presenter;
    }
}
