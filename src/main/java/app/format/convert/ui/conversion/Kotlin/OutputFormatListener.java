package app.format.convert.ui.conversion.Kotlin;

import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;

import app.format.convert.ui.conversion.Kotlin.callbacks.Contracts.Action;
import app.ui.binding.ActivityFormatConversionViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action that pushes a non-empty output format into the activity, storing it in outputFormat and
 * showing it in the binding's format text.
 */
public final class OutputFormatListener implements Action {
    /**
     * Kept so that each selection writes back to the activity that created this listener.
     */
    public final FormatConversionActivity activity;

    public OutputFormatListener(FormatConversionActivity formatConversionActivity) {
        this.activity = formatConversionActivity;
    }

    @Override
    public void setContent(String str) {
        // A null content throws before any state changes.
        Intrinsics.checkNotNullParameter(str, "content");
        // An empty string is ignored, so the previous format stays as it is.
        if (str.length() > 0) {
            // The label is stored as received, with no change of case. "PNG" stays "PNG".
            this.activity.outputFormat = str;
            ActivityFormatConversionViewBinding formatBinding = this.activity.binding;
            if (formatBinding != null) {
                formatBinding.formatText.setText(str);
            } else {
                // Reaching here means setContent ran before the activity assigned its binding; the
                // throw ends the call with outputFormat already updated.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
