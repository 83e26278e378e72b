/*
 * Handles the confirmed text from the edit dialog on the photo preview screen. Blank text clears
 * secondPhoto and reloads the adapter with a copy of the source photo's paths. Other text builds a
 * new Photo copying the source's paths, type, title, card type and creation time. It passes that
 * Photo, the path list and the text to ApplyWatermarkAction, which runs in the view model's
 * coroutine scope. Both branches read the activity's photo field, and the watermark branch also
 * needs its viewModel to be assigned.
 */
package app.ocr.photo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.ScopedViewModel;
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WatermarkConfirmListener implements EditContentDialog.Action {
    public final PhotoPreviewActivity activity;

    public WatermarkConfirmListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        // Blank content restores the original pages
        if (StringsKt.isBlank(str)) {
            activity.secondPhoto = null;
            BaseQuickAdapter adapter = activity.getAdapter();
            Photo photo = activity.photo;
            // The adapter gets its own list, so later adapter changes do not touch the photo's
            // paths; a missing photo or path list passes null instead.
            adapter.setNewInstance(photo != null && photo.getPaths() != null ? new ArrayList(photo.getPaths()) : null);
            return;
        }
        Photo photo = activity.photo;
        // With no source photo the confirmation is ignored and nothing is launched.
        if (photo != null) {
            PhotoPreviewViewModel preview = activity.viewModel;
            if (preview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(photo, "source");
            Intrinsics.checkNotNullParameter(str, "content");
            List paths = photo.getPaths();
            if (paths == null) {
                // Null paths fall back to an empty list, which the isEmpty check then stops.
                paths = EmptyList.INSTANCE;
            }
            ArrayList paths2 = new ArrayList(paths);
            if (!paths2.isEmpty()) {
                String cardType = photo.getCardType();
                // The new Photo gets a second copy of the paths, separate from paths2, and a null
                // card type becomes "".
                Photo photo2 = new Photo(new ArrayList(paths2), photo.getType(), photo.getTitle(), cardType == null ? "" : cardType, 0, photo.getCreatTime(), null, null);
                ApplyWatermarkAction watermarkAction = new ApplyWatermarkAction(preview, activity, photo2, paths2, str);
                // The save runs as a coroutine in the view model's scope.
                ScopedViewModel.launch(preview, (scope, continuation) -> watermarkAction.applyWatermark(continuation));
            }
        }
    }
}
