/*
 * Base screen for activities. onCreate applies the app theme, inflates the subclass layout, locks
 * portrait orientation and styles the system bars. It then calls initView followed by initData, so
 * both run after the content view exists.
 */
package app.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.quarevo.scan.zhenguang.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(getLayoutId());
        try {
            // lock the screen to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception unused) {
        }
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        initView(bundle);
        initData();
    }

    public void initData() {
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle bundle);

    public final View contentRoot() {
        // The layout root is the first child of the platform content frame; the null check throws
        // if no layout was inflated.
        View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "findViewById<ViewGroup>(…d.content)).getChildAt(0)");
        return childAt;
    }
}
