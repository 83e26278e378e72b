package app.ocr.photo.preview.edit.actions;

import android.app.Dialog;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import app.ocr.photo.preview.edit.widget.dialog.ActivityLandmarkResultBinding;

import u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b3u3b1u3b2u3b8.u3bbu3c0u3b8u3b1u3b8u3a9u3bcu3b8u3b4;
import u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3b8u3bbu3bcu3b4u3a9u3b2u3a3_2;
import u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2;

/**
 * Opens the watermark input dialog, which is kept on the activity and reused across invocations.
 */
public final class DocumentMoreFoldBinding extends u3a3u3b8u3bbu3bcu3b4u3a9u3b2u3a3_2 implements u3bbu3c0u3b8u3b1u3b8u3a9u3bcu3b8u3b4 {
    public final PhotoPreviewActivity activity;

    public DocumentMoreFoldBinding(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }

    @Override
    public Object invoke() {
        // The watermark input dialog is created on first use
        if (this.activity.watermarkDialog == null) {
            PhotoPreviewActivity photoPreviewActivity = this.activity;
            // The hint limits watermark text to under 30 characters. This class does not enforce
            // that limit.
            photoPreviewActivity.watermarkDialog = new ActivityLandmarkResultBinding(photoPreviewActivity, "添加水印", "请输入30字以下水印内容", null, 8);
        }
        ActivityLandmarkResultBinding activityLandmarkResultBinding = this.activity.watermarkDialog;
        u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2.θλδΣβδβδ(activityLandmarkResultBinding);

        // The confirm listener is replaced on every show, so only the newest callback is attached
        // to the reused dialog.
        activityLandmarkResultBinding.setOnConfirmListener(new WatermarkConfirmCallback(this.activity));

        Dialog dialog = this.activity.watermarkDialog;
        // The dialog is read back from the activity field and must be non-null here, because it
        // was created above when missing.
        u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2.θλδΣβδβδ(dialog);
        dialog.show();

        return u3c0u3c0u3c0u3a9u3b4.u3b3u3a3u3b4u3bcu3a3.λπθαθΩμθδ;
    }
}
