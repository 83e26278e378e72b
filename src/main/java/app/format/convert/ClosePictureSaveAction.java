/*
 * Zero-argument callback that finishes the picture save activity given to its constructor and
 * returns Unit; each invoke finishes that same activity.
 */
package app.format.convert;

import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosePictureSaveAction extends Lambda implements Function0 {
    public final PictureSaveActivity activity;

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public ClosePictureSaveAction(PictureSaveActivity pictureSaveActivity) {
        // super(0) gives the lambda arity 0, matching Function0.
        super(0);
        this.activity = pictureSaveActivity;
    }
}
