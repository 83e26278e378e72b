/*
 * Fragment base that defers data loading until the fragment resumes. onCreateView inflates the
 * subclass layout and onViewCreated calls initView. The first onResume for that view runs
 * loadData, then onFirstVisible. Later resumes skip loading until onDestroyView clears isLoaded,
 * so a recreated view loads again.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazyFragment extends Fragment {
    public boolean isLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isLoaded) {
            this.isLoaded = true;
            loadData();
            onFirstVisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(setLayoutId(), container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void onFirstVisible() {
    }

    public void onViewDestroyed() {
    }

    public abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag here makes the next onResume on a new view reload data.
        this.isLoaded = false;
        onViewDestroyed();
    }
}
