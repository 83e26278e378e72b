/*
 * Stateless zero-argument callback that shows a fixed message through CommonUtils.showToast,
 * passing 0 as the duration.
 */
package app.feature.core.core.mine.mine;

import com.quarevo.scan.zhenguang.base.BaseApp;

import app.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Shows a toast that the app is already up to date.
public final class CheckUpdateAction
        extends Lambda
        implements Function0 {
    /**
     * One shared instance serves every caller since the class holds no state.
     */
    public static final CheckUpdateAction INSTANCE = new CheckUpdateAction();

    @Override
    public Object invoke() {
        CommonUtils.showToast(BaseApp.Companion,
                "\u60a8\u5df2\u662f\u6700\u65b0\u7248\u672c", 0);
        return Unit.INSTANCE;
    }

    public CheckUpdateAction() {
        super(0);
    }
}
