/*
 * A no-argument callback that holds its activity. Invoking it calls setSecondPhoto(activity, true)
 * on PhotoPreviewActivity and returns Unit, as Kotlin callers of a () -> Unit expect.
 */
package app.ocr.photo.common.preview.task;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowWatermarkPreviewAction extends Lambda implements Function0 {

    public final PhotoPreviewActivity activity;

    @Override
    public Object invoke() {
        PhotoPreviewActivity.setSecondPhoto(activity, true);
        return Unit.INSTANCE;
    }

    public ShowWatermarkPreviewAction(PhotoPreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

}
