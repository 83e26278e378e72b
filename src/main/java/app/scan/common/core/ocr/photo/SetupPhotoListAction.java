/*
 * Wraps the preview activity in a no-argument Kotlin function whose invoke hands it to the static
 * setupPhotoList and returns Unit. The activity reference is fixed at construction.
 */
package app.scan.common.core.ocr.photo;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetupPhotoListAction extends Lambda
        implements Function0 {
    public final PhotoPreviewActivity activity;

    @Override
    public Object invoke() {
        PhotoPreviewActivity.setupPhotoList(activity);
        return Unit.INSTANCE;
    }

    /**
     * super(0) declares zero parameters for the Lambda base.
     */
    public SetupPhotoListAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }
}
