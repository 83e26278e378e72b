/*
 * Conversion tab fragment: loadData looks up seven image views in the inflated view and wraps them
 * in a FragmentConvertBinding, or throws naming the first missing view. onFirstVisible calls
 * StatusBarHelper.setStatusBarDarkFont with false, then gives five of the views throttled click
 * handlers. One opens ExchangeRateActivity and the rest open UnitConversionActivity with an
 * integer "type" extra. The binding field is the shared state: loadData sets it, onFirstVisible
 * reads it and onViewDestroyed clears it, so onFirstVisible needs loadData to have run for the
 * current view or its checkNotNull calls throw.
 */
package app.core.ui.common.convert.unit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.ExchangeRateActivity;
import com.quarevo.scan.zhenguang.ui.convert.UnitConversionActivity;

import app.ui.base.LazyFragment;
import app.core.ui.common.binding.FragmentConvertBinding;
import app.format.task.ViewExtKt;
import app.util.StatusBarHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConvertTabFragment extends LazyFragment {
    /**
     * Null before loadData and again after onViewDestroyed; every read in onFirstVisible is
     * guarded by checkNotNull.
     */
    public FragmentConvertBinding binding;

    @Override
    public int getLayoutId() {
        // This layout must contain all seven IDs that loadData looks up.
        return R.layout.fragment_convert;
    }

    @Override
    public void loadData() {
        View rootView = this.requireView();
        // 依次查找布局中的视图，缺少任一则抛出异常
        int id = R.id.iv_cdhs;
        ImageView image1 = rootView.findViewById(id);
        if (image1 != null) {
            id = R.id.iv_hlhs;
            ImageView image2 = rootView.findViewById(id);
            if (image2 != null) {
                id = R.id.iv_sdhs;
                ImageView image3 = rootView.findViewById(id);
                if (image3 != null) {
                    id = R.id.iv_sjhs;
                    ImageView image4 = rootView.findViewById(id);
                    if (image4 != null) {
                        id = R.id.iv_top_bg;
                        ImageView image5 = rootView.findViewById(id);
                        if (image5 != null) {
                            id = R.id.iv_wdhs;
                            ImageView image6 = rootView.findViewById(id);
                            if (image6 != null) {
                                id = R.id.iv_zlhs;
                                ImageView image7 = rootView.findViewById(id);
                                if (image7 != null) {
                                    // The root view is cast to RelativeLayout, so a layout with
                                    // another root type fails here with a ClassCastException.
                                    this.binding = new FragmentConvertBinding(
                                            (RelativeLayout) rootView,
                                            image1,
                                            image2,
                                            image3,
                                            image4,
                                            image5, image6, image7);
                                    // Returning here is the only way to skip the throw, and it is
                                    // reached only when all seven lookups succeed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failed ID to its resource name, e.g. if iv_sdhs is absent the chain stops
        // with id still holding R.id.iv_sdhs and that name goes into the message.
        String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onFirstVisible() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity,
                "requireActivity()");
        StatusBarHelper.setStatusBarDarkFont(requireActivity, false);
        // Local zero-argument Function0 (super(0) sets the arity) that starts ExchangeRateActivity
        // from the fragment's context; it returns Unit.INSTANCE to satisfy the Kotlin function
        // contract.
        final class OpenExchangeRate extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ConvertTabFragment.this.startActivity(new Intent(ConvertTabFragment.this
                        .requireContext(), ExchangeRateActivity.class));
                return Unit.INSTANCE;
            }

            OpenExchangeRate() {
                super(0);
            }
        }

        // The binding is re-read and null-checked before each use, so a missing binding fails fast
        // with an exception instead of a later NullPointerException.
        FragmentConvertBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView targetView = binding.imageTwo;
        Intrinsics.checkNotNullExpressionValue(targetView,
                "binding.ivHlhs");
        // ViewExtKt.throttleClick attaches the handler, so the screen only opens when this view is
        // clicked.
        ViewExtKt.throttleClick(targetView,
                new OpenExchangeRate());

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        targetView = binding.imageFive;
        Intrinsics.checkNotNullExpressionValue(targetView,
                "binding.ivWdhs");
        // Each view gets a distinct integer that becomes the "type" extra, e.g. the imageFive view
        // starts UnitConversionActivity with type 9.
        this.openUnitConversion(targetView, 9);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        targetView = binding.imageThree;
        Intrinsics.checkNotNullExpressionValue(targetView,
                "binding.ivSdhs");
        this.openUnitConversion(targetView, 10);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        targetView = binding.imageFour;
        Intrinsics.checkNotNullExpressionValue(targetView,
                "binding.ivSjhs");
        this.openUnitConversion(targetView, 11);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        targetView = binding.imageSix;
        Intrinsics.checkNotNullExpressionValue(targetView,
                "binding.ivZlhs");
        this.openUnitConversion(targetView, 12);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        targetView = binding.imageOne;
        Intrinsics.checkNotNullExpressionValue(targetView,
                "binding.ivCdhs");
        this.openUnitConversion(targetView, 6);
    }

    /**
     * Builds a new handler per call that captures its own final type, so the five views keep
     * separate codes even though they share this method.
     */
    public final void openUnitConversion(View view, final int type) {
        final class OpenUnitConversion extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The "type" key must match the key UnitConversionActivity reads.
                ConvertTabFragment.this.startActivity((new Intent(
                        ConvertTabFragment.this.requireContext(), UnitConversionActivity.class))
                        .putExtra("type", type));
                return Unit.INSTANCE;
            }

            OpenUnitConversion() {
                super(0);
            }
        }
        ViewExtKt.throttleClick(view,
                new OpenUnitConversion());
    }

    @Override
    public void onViewDestroyed() {
        // Dropping the binding releases the destroyed view hierarchy; loadData must run again
        // before onFirstVisible can use it.
        this.binding = null;
    }
}
