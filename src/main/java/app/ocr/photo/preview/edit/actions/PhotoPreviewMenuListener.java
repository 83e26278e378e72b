package app.ocr.photo.preview.edit.actions;

import android.content.Intent;
import android.widget.Toast;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import app.ocr.photo.preview.edit.actions.menu.PreviewMenu;

/**
 * Maps preview menu item indices to actions on the owning activity. Indices not handled here (2,
 * 4, 5, 6 and anything above 10) are ignored.
 */
public final class PhotoPreviewMenuListener implements PreviewMenu.Action {
    public final PhotoPreviewActivity activity;

    public PhotoPreviewMenuListener(PhotoPreviewActivity photoPreviewActivity) {
        this.activity = photoPreviewActivity;
    }

    @Override
    public void onAction(int i) {
        if (i == 0) {
            PhotoPreviewActivity.handlePhoto(this.activity);
            return;
        }
        // Index 1 closes the preview, with a result code that depends on whether the activity was
        // opened for editing.
        if (i == 1) {
            PhotoPreviewActivity photoPreviewActivity = this.activity;
            if (photoPreviewActivity.isEdit) {
                // A null viewModel ends in a thrown exception before any result is set or the
                // activity finishes.
                if (photoPreviewActivity.viewModel == null) {
                    u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2.γΣδμΣ("viewModel");
                    throw null;
                }
                u3b3u3b1u3b2u3b8.u3b3u3b1u3b2u3b8.u3bbu3b2u3b2u3a3u3b8u3b2u3b1.u3b1u3c0u3bbu3bbu3b3.u3a3u3b8u3bbu3bcu3b4u3a9u3b2u3a3_2.βθμΩΩΣθ("isrefresh", true);
                Intent intent = new Intent();
                Photo photo = this.activity.secondPhoto;
                PhotoPreviewActivity photoPreviewActivity2 = this.activity;
                // The second photo takes precedence and the original photo is the fallback, so the
                // caller receives whichever one is current.
                photo = photo == null ? photoPreviewActivity2.photo : photo;
                intent.putExtra("photos", photo);
                // Result code 1009 carries the photo back in the "photos" extra, while the
                // non-edit path returns 999 with an empty intent.
                this.activity.setResult(1009, intent);
            } else {
                if (photoPreviewActivity.viewModel == null) {
                    u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2.γΣδμΣ("viewModel");
                    throw null;
                }
                u3b3u3b1u3b2u3b8.u3b3u3b1u3b2u3b8.u3bbu3b2u3b2u3a3u3b8u3b2u3b1.u3b1u3c0u3bbu3bbu3b3.u3a3u3b8u3bbu3bcu3b4u3a9u3b2u3a3_2.βθμΩΩΣθ("isrefresh", true);
                u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2.γΩαλΩπλΣδ("已完成", "text");
                Toast.makeText(BaseApp.Companion.getProcessName(), "已完成", 0).show();
                this.activity.setResult(999, new Intent());
            }
            // Both edit and non-edit paths finish the activity only after setting the result, so
            // the caller sees the code.
            this.activity.finish();
            return;
        }
        if (i == 3) {
            PhotoPreviewActivity.overlayViewHolder(this.activity);
            return;
        }
        if (i == 7) {
            PhotoPreviewActivity.cropViewHolder(this.activity);
            return;
        }
        // Indices 7 through 10 all open the crop holder.
        if (i == 8) {
            PhotoPreviewActivity.cropViewHolder(this.activity);
        } else if (i == 9) {
            PhotoPreviewActivity.cropViewHolder(this.activity);
        } else {
            if (i != 10) {
                return;
            }
            PhotoPreviewActivity.cropViewHolder(this.activity);
        }
    }
}
