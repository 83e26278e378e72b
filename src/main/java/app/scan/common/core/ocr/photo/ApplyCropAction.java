/*
 * Crops the preview activity's current image to the overlay frame and saves the result as a PNG
 * named from the clock. It then swaps that file's path into the activity and refreshes the
 * matching list item before leaving crop mode. Each invoke reads the frame and current index fresh
 * from the activity.
 */
package app.scan.common.core.ocr.photo;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;
import com.quarevo.scan.zhenguang.ui.ocr.crop.FrameOverlayView;

import java.io.File;

import app.format.task.ViewExtKt;
import app.format.util.FileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyCropAction extends Lambda
        implements Function0 {
    public final PhotoPreviewActivity activity;

    @Override
    public Object invoke() {

        // Crop the current photo to the overlay frame and replace it with the saved PNG
        PhotoPreviewActivity photoPreviewActivity = activity;
        Rect frameRect = ((FrameOverlayView) photoPreviewActivity.cropFrameOverlay.getValue()).getFrameRect();
        // A null result skips saving and replacing, but crop mode is still turned off below.
        Bitmap croppedBitmap = photoPreviewActivity.getCropView().crop(frameRect);
        if (croppedBitmap != null) {
            // A clock reading of 1234 milliseconds gives 1234.png.
            File saveFile = FileUtils.createFile(photoPreviewActivity, System.currentTimeMillis() + ".png");
            if (ViewExtKt.saveBitmap(croppedBitmap, saveFile)) {
                // Recycling happens only after a successful save; if saving fails, the activity
                // keeps its old path.
                croppedBitmap.recycle();
                photoPreviewActivity.replacePath(saveFile.getAbsolutePath());
                photoPreviewActivity.getAdapter().notifyItemChanged(photoPreviewActivity.currentIndex);
            }
        }
        // This runs on every path through invoke, so the screen leaves crop mode even when nothing
        // was cropped.
        photoPreviewActivity.setCropMode(false);

        return Unit.INSTANCE;
    }

    public ApplyCropAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }
}
