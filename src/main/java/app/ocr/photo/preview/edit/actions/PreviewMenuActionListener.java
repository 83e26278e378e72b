/*
 * Routes the bottom menu's action codes to the preview activity: 0 handles the photo, 1 finishes
 * the screen, 3 shows the crop frame, and 7 through 10 crop to it. Any other code is ignored.
 * Finishing depends on isEdit: in edit mode a photo is handed back in the result, otherwise the
 * document is saved first.
 */
package app.ocr.photo.preview.edit.actions;

import android.content.Intent;
import android.widget.Toast;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;
import com.quarevo.scan.zhenguang.util.EventBusUtil;

import app.ocr.photo.preview.edit.actions.menu.PreviewMenu;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewMenuActionListener implements PreviewMenu.Action {
    public final PhotoPreviewActivity activity;

    public PreviewMenuActionListener(PhotoPreviewActivity photoPreviewActivity) {
        this.activity = photoPreviewActivity;
    }

    @Override
    public void onAction(int i) {
        if (i == 0) {
            PhotoPreviewActivity.handlePhoto(this.activity);
            return;
        }
        if (i == 1) {
            PhotoPreviewActivity photoPreviewActivity = this.activity;
            if (photoPreviewActivity.isEdit) {
                // Throws if viewModel was never initialized, before any event is posted or result
                // set.
                if (photoPreviewActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                EventBusUtil.post("isrefresh", true);
                Intent intent = new Intent();
                Photo photo = this.activity.secondPhoto;
                PhotoPreviewActivity photoPreviewActivity2 = this.activity;
                // Prefers the second photo when there is one, otherwise the main photo. The chosen
                // photo goes back under "photos" with result code 1009.
                photo = photo == null ? photoPreviewActivity2.photo : photo;
                intent.putExtra("photos", photo);
                this.activity.setResult(1009, intent);
            } else {
                if (photoPreviewActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Saves the document, then posts the refresh event, shows a toast and sets result
                // code 999 with an empty intent.
                this.activity.saveDocument();
                EventBusUtil.post("isrefresh", true);
                Toast.makeText(BaseApp.getContext(), "已完成", Toast.LENGTH_SHORT).show();
                this.activity.setResult(999, new Intent());
            }
            // Both branches reach this point, so the activity closes only after its result is set.
            this.activity.finish();
            return;
        }
        if (i == 3) {
            PhotoPreviewActivity.showCropFrame(this.activity);
            return;
        }
        if (i == 7) {
            PhotoPreviewActivity.cropToFrame(this.activity);
            return;
        }
        // Indices 7 through 10 all crop the page to the frame.
        if (i == 8) {
            PhotoPreviewActivity.cropToFrame(this.activity);
        } else if (i == 9) {
            PhotoPreviewActivity.cropToFrame(this.activity);
        } else {
            if (i != 10) {
                return;
            }
            PhotoPreviewActivity.cropToFrame(this.activity);
        }
    }
}
