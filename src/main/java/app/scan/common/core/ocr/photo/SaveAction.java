package app.scan.common.core.ocr.photo;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.scan.common.core.base.LoadingDialog;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import u3bbu3b8u3a9u3b2u3bcu3bc.u3bbu3c0u3b8u3b1u3b8u3a9u3bcu3b8u3b4.u3b4u3c0u3b1u3bbu3b8;
import u3c0u3c0u3c0u3a9u3b4.u3b1u3c0u3c0u3b8u3c0u3b2u3c0u3b4.u3b8u3b4u3b2u3b8u3b8_2;

/**
 * No-argument callback whose save behaviour depends on contentType: 8 processes a single path, 9
 * saves a filtered copy of the paths, and any other value starts the paths job.
 */
public final class SaveAction extends Lambda
        implements Function0 {
    public final PhotoPreviewActivity activity;

    @Override
    public Object invoke() {
        List list = null;
        PhotoPreviewActivity photoPreviewActivity = activity;
        int i10 = photoPreviewActivity.contentType;
        String path = null;
        if (i10 != 8) {
            if (i10 != 9) {
                DocumentListViewModel documentListViewModel = photoPreviewActivity.viewModel2;
                // An unset viewModel2 throws the Kotlin uninitialized-property exception and never
                // returns; the same holds in each branch.
                if (documentListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Photo photo = photoPreviewActivity.photo;
                List<String> paths = photo == null ? null : photo.getPaths();
                if (paths == null) {
                    paths = EmptyList.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(paths, "paths");
                // A photo that is null or has no paths shows a notice instead of launching the
                // job.
                if (paths.isEmpty()) {
                    documentListViewModel.activity.βδθθδ(new DocumentListViewModel.UiState.Preconditions("暂无图片"));
                } else {
                    u3b4u3c0u3b1u3bbu3b8 loadingDialog = documentListViewModel.convertJob;
                    // A new job is launched only when no earlier convertJob exists or when the
                    // check on that job returns false, so repeated taps do not start a second one
                    // while it is still running.
                    if (!(loadingDialog != null ? loadingDialog.λπθαθΩμθδ() : false)) {
                        documentListViewModel.convertJob = LoadingDialog.launch(documentListViewModel, null, null, new ConvertBinding(documentListViewModel, paths, null), 3, null);
                    }
                }
            } else {
                DocumentListViewModel documentListViewModel2 = photoPreviewActivity.viewModel2;
                if (documentListViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // secondPhoto takes priority, and photo is used only when secondPhoto is null.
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
                            // Paths that pass this check are dropped; only the remaining ones are
                            // saved.
                            if (!u3b8u3b4u3b2u3b8u3b8_2.ΣλλΩμα((String) element)) {
                                list.add(element);
                            }
                        }
                    }
                }
                List list2 = list;
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                // Shows a different notice when nothing is left after filtering, including when
                // there is no photo or its paths are null.
                if (list2.isEmpty()) {
                    documentListViewModel2.activity.βδθθδ(new DocumentListViewModel.UiState.Preconditions("暂无图片可保存"));
                } else {
                    LoadingDialog.launch(documentListViewModel2, null, null, new DeleteItemBlock(documentListViewModel2, list2, photo2, photoPreviewActivity, null), 3, null);
                }
            }
        } else {
            DocumentListViewModel documentListViewModel3 = photoPreviewActivity.viewModel2;
            if (documentListViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Fall back to the photo's paths when there is no current path
            String currentPath = photoPreviewActivity.getCurrentPath();
            // The current path takes priority; the helper picks from the photo's paths only when
            // there is no current path.
            if (currentPath != null) {
                path = currentPath;
            } else {
                Photo photo3 = activity.photo;
                if (photo3 != null) {
                    List<String> paths3 = photo3.getPaths();
                    if (paths3 != null) {
                        path = u3c0u3c0u3c0u3a9u3b4.u3b3u3b4u3b2u3b1u3c0.u3b8u3b4u3b2u3b8u3b8_2.Σπβπλλππ(paths3);
                    }
                }
            }
            // path can still be null here when there is no current path and the photo or its paths
            // are null.
            documentListViewModel3.processPath(path);
        }

        return Unit.INSTANCE;
    }

    public SaveAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }
}
