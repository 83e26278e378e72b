/*
 * Confirm handler for the rename dialog of the picture save screen: a non-empty name replaces the
 * screen title and, when a photo is loaded, the photo's title.
 */
package app.format.convert;

import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import app.ui.binding.ActivityFormatSaveBinding;
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;

public final class PictureRenameListener implements EditContentDialog.Action {
    public final PictureSaveActivity activity;

    @Override
    public void onConfirm(String str) {
        // Blank input keeps the previous title
        if (str.length() > 0) {
            // Only the length is tested, so a name made only of spaces is applied as well.
            ActivityFormatSaveBinding binding = this.activity.binding;
            binding.screenTitleText.setText(str);
            // With no photo loaded, only the title text changes.
            FormatPhoto formatPhoto = this.activity.photo;
            if (formatPhoto != null) {
                formatPhoto.setTitle(str);
            }
        }
    }

    public PictureRenameListener(PictureSaveActivity pictureSaveActivity) {
        this.activity = pictureSaveActivity;
    }
}
