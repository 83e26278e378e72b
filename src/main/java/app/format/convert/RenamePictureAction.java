/*
 * Builds the activity's rename dialog on first use, seeding it with the photo's title or an empty
 * string when the photo or title is null, then shows it. The dialog is cached in the activity's
 * nameDialog field, so later calls reuse it with the title it was first built with.
 */
package app.format.convert;

import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;
import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenamePictureAction extends Lambda implements Function0 {
    public final PictureSaveActivity activity;

    public RenamePictureAction(PictureSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PictureSaveActivity activity = this.activity;
        if (activity.nameDialog == null) {
            FormatPhoto photo = activity.photo;
            String photoTitle;
            if (photo == null || (photoTitle = photo.getTitle()) == null) {
                photoTitle = "";
            }
            activity.nameDialog = new EditContentDialog(activity, "重命名", "重命名", photoTitle);
        }

        EditContentDialog dialog = activity.nameDialog;
        if (dialog != null) {
            // A new listener is set on each invocation, replacing whatever action the cached
            // dialog held before.
            dialog.setAction(new PictureRenameListener(activity));
            dialog.show();
        }

        return Unit.INSTANCE;
    }
}
