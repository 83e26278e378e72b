/*
 * Builds a no-argument callback that rotates the page shown at the activity's current position by
 * -90 degrees and saves it through the activity's view model, doing nothing when no photo, path
 * list or path at that position is available.
 */
package app.ocr.photo;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RotatePageAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity activity;

    public RotatePageAction(PhotoPreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Photo tempPhoto = activity.displayPhoto;
        if (tempPhoto != null) {
            List<String> paths = tempPhoto.getPaths();
            if (paths != null) {
                // getOrNull returns null for an out-of-range index, so with three paths and
                // currentPosition 3 the action ends without rotating.
                String path = CollectionsKt.getOrNull(paths, activity.currentPosition);
                if (path != null) {
                    PhotoPreviewViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        // An unassigned viewModel fails here with an exception instead of being
                        // skipped like the missing-path cases.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Rotate the currently shown page by -90 degrees
                    viewModel.rotateAndSave(activity, path, -90, true);
                }
            }
        }
        // Function0 needs a return value, and Unit.INSTANCE is returned on every path, whether or
        // not a rotation was started.
        return Unit.INSTANCE;
    }
}
