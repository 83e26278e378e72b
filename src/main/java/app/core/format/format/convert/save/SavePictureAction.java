/*
 * Zero-argument callback that starts saving the picture save screen's current photo in the view
 * model's coroutine scope, passing the activity's chosen format to savePhotosToAlbum.
 */
package app.core.format.format.convert.save;

import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import app.format.convert.SavePhotosToAlbumKt;
import app.scan.core.common.format.picture.PictureSaveViewModel;
import app.ui.base.ScopedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Saves the activity's current photo in the chosen format, falling back to png. */
public final class SavePictureAction extends Lambda implements Function0 {
    public final PictureSaveActivity activity;

    /**
     * Does nothing when the activity has no photo yet; otherwise it reads the view model and the
     * format and launches the save, returning Unit either way.
     */
    @Override
    public Object invoke() {
        PictureSaveActivity activity = this.activity;
        FormatPhoto photo = activity.photo;
        if (photo != null) {
            PictureSaveViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                // A viewModel still unset at this point ends the call with an
                // UninitializedPropertyAccessException naming viewModel.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String format = activity.formatString;
            // For example a formatString of "jpg" is passed on as "jpg", while null becomes "png".
            String s = format == null ? "png" : format;
            ScopedViewModel.launch(viewModel,
                    (scope, continuation) -> SavePhotosToAlbumKt.savePhotosToAlbum(viewModel, photo, activity, s, continuation));
        }
        return Unit.INSTANCE;
    }

    public SavePictureAction(PictureSaveActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
