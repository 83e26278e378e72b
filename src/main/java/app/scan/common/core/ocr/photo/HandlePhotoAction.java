/*
 * Runs the preview screen's main action, chosen by the activity's contentType. Content type 8
 * starts landmark recognition on one path, and 9 saves the non-blank paths of a photo as a
 * document. Any other value starts text recognition over all of the photo's paths. Every branch
 * first needs the activity's viewModel to be set. When a branch has no paths to work on, it posts
 * a toast action to the view model instead of launching a coroutine.
 */
package app.scan.common.core.ocr.photo;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ocr.photo.TextRecognitionTask;
import app.ocr.photo.SaveAsDocumentBlock;
import app.ocr.photo.PhotoPreviewViewModel;
import app.ui.base.ScopedViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class HandlePhotoAction extends Lambda
        implements Function0 {
    public final PhotoPreviewActivity activity;

    @Override
    public Object invoke() {
        List list = null;
        PhotoPreviewActivity photoPreviewActivity = activity;
        int previewContentType = photoPreviewActivity.contentType;
        String path = null;
        // Content type 8 takes the final else branch, 9 takes the save branch, and all other
        // values take text recognition.
        if (previewContentType != 8) {
            if (previewContentType != 9) {
                PhotoPreviewViewModel previewViewModel = photoPreviewActivity.viewModel;
                // An unset viewModel throws the Kotlin uninitialized-property exception and never
                // returns; the same holds in each branch.
                if (previewViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Photo photo = photoPreviewActivity.photo;
                // A missing photo or a null path list becomes an empty list, which produces the
                // toast rather than a recognition run.
                List<String> paths = photo == null ? null : photo.getPaths();
                if (paths == null) {
                    paths = EmptyList.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(paths, "paths");
                if (paths.isEmpty()) {
                    previewViewModel.getMutableActions().post(new PhotoPreviewViewModel.Action.Toast("暂无图片"));
                } else {
                    Job ocrJob = previewViewModel.getConvertJob();
                    // The text-recognition Job is kept in the view model. If it is null or
                    // finished, a new run starts; if it is still active, this invoke starts
                    // nothing.
                    if (!(ocrJob != null ? ocrJob.isActive() : false)) {
                        final List<String> ocrPaths = paths;
                        // Storing the new Job here is what lets the active check above block a
                        // second run while this one is going.
                        previewViewModel.setConvertJob(ScopedViewModel.launch(previewViewModel, (scope, continuation) -> new TextRecognitionTask(previewViewModel, ocrPaths).startTextRecognition(continuation)));
                    }
                }
            } else {
                PhotoPreviewViewModel previewViewModel2 = photoPreviewActivity.viewModel;
                if (previewViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The second photo takes priority, and the main photo is used only when the second
                // one is null.
                Photo photo2 = photoPreviewActivity.secondPhoto;
                if (photo2 == null) {
                    photo2 = photoPreviewActivity.photo;
                }
                Intrinsics.checkNotNullParameter(photoPreviewActivity, "context");
                if (photo2 != null) {
                    Iterable paths2 = photo2.getPaths();
                    if (paths2 != null) {
                        list = new ArrayList();
                        Iterator it = paths2.iterator();
                        while (it.hasNext()) {
                            Object element = it.next();
                            // Blank paths are dropped; only the remaining ones are
                            // saved.
                            if (!StringsKt.isBlank((String) element)) {
                                list.add(element);
                            }
                        }
                    }
                }
                // Null when the photo or its paths were null; the empty-list fallback turns that
                // case into the toast.
                List list2 = list;
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                // All-blank paths also end here. For example, paths ["a.png", " "] pass only a.png
                // on to the save step.
                if (list2.isEmpty()) {
                    previewViewModel2.getMutableActions().post(new PhotoPreviewViewModel.Action.Toast("暂无图片可保存"));
                } else {
                    // The save block gets the filtered paths, the chosen photo and the activity.
                    // Unlike text recognition, the launched Job is not stored.
                    final SaveAsDocumentBlock saveBlock = new SaveAsDocumentBlock(previewViewModel2, list2, photo2, photoPreviewActivity);
                    ScopedViewModel.launch(previewViewModel2, (scope, continuation) -> saveBlock.invoke(continuation));
                }
            }
        } else {
            PhotoPreviewViewModel previewViewModel3 = photoPreviewActivity.viewModel;
            if (previewViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Fall back to the photo's paths when there is no current path
            String currentPath = photoPreviewActivity.getCurrentPath();
            if (currentPath != null) {
                path = currentPath;
            } else {
                Photo photo3 = activity.photo;
                if (photo3 != null) {
                    List<String> paths3 = photo3.getPaths();
                    if (paths3 != null) {
                        // Only the first path is used. An empty list or a missing photo leaves
                        // path null, and that null is passed on to startLandmarkRecognition.
                        path = CollectionsKt.firstOrNull(paths3);
                    }
                }
            }
            previewViewModel3.startLandmarkRecognition(path);
        }

        return Unit.INSTANCE;
    }

    public HandlePhotoAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }
}
