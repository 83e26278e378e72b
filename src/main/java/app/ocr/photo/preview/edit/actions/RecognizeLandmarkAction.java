package app.ocr.photo.preview.edit.actions;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.List;

import app.ocr.photo.PhotoPreviewViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Starts landmark recognition for the current path when invoked.
 */
public final class RecognizeLandmarkAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity activity;

    public RecognizeLandmarkAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }

    @Override
    public Object invoke() {
        // Read into a local so the null check and the later call use the same reference.
        PhotoPreviewViewModel previewViewModel = this.activity.viewModel;
        // A missing viewModel throws rather than skipping the reload.
        if (previewViewModel == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // With no current path and no paths on the photo either, startLandmarkRecognition
        // receives null.
        String currentPath = this.activity.getCurrentPath();
        if (currentPath == null) {
            // Falls back to the photo's paths when no current path is set
            Photo photo = this.activity.photo;
            // A null photo and a photo whose paths are null both leave currentPath null. An empty
            // list also yields null from firstOrNull.
            List<String> paths = photo == null ? null : photo.getPaths();
            if (paths != null) {
                // Derives a single path from the photo's path list, which is used only when the
                // activity reports no current path.
                currentPath = CollectionsKt.firstOrNull(paths);
            }
        }
        previewViewModel.startLandmarkRecognition(currentPath);

        return Unit.INSTANCE;
    }
}
