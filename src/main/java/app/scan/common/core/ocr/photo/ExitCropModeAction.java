/*
 * Wraps the preview activity in a no-argument Kotlin function so crop-layer hiding can be passed
 * as a callback. The activity is fixed at construction.
 */
package app.scan.common.core.ocr.photo;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that calls setCropLayerVisible on the activity with false.
 */
public final class ExitCropModeAction extends Lambda
        implements Function0 {
    public final PhotoPreviewActivity activity;

    @Override
    public Object invoke() {
        PhotoPreviewActivity.setCropLayerVisible(activity, false);
        return Unit.INSTANCE;
    }

    /**
     * super(0) sets the Lambda arity to match Function0.
     */
    public ExitCropModeAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }
}
