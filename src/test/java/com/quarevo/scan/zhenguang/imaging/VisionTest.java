/*
 * Runs the two image-effect flows end to end. Each goes from the entry screen through the picture
 * picker to VisionStretchActivity, which sends the chosen image to the service named by the
 * zhenguang.vision.url system property, shows the returned bitmap, and saves it to the album and
 * the document database. A single VisionStandIn is shared by all tests and records the action
 * names it receives; setUp clears that record and resets the database and storage. The from_statu
 * value (23 or 11) decides the action, the saved row's type and title, and the result's size.
 */
package com.quarevo.scan.zhenguang.imaging;

import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.feature.vision.dialog.VisionFailDialog;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.documents.DocTestSupport;
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;
import com.quarevo.scan.zhenguang.ui.vision.VisionEntryActivity;
import com.quarevo.scan.zhenguang.ui.vision.VisionSelectPictureActivity;
import com.quarevo.scan.zhenguang.ui.vision.VisionStretchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.format.util.FileUtils;
import standin.VisionStandIn;

@RunWith(RobolectricTestRunner.class)
public class VisionTest {
    /**
     * Static so that one server outlives each test instance, since JUnit creates a new instance
     * for every test method.
     */
    private static VisionStandIn vision;

    @Before
    public void setUp() throws Exception {
        if (vision == null) {
            vision = VisionStandIn.start();
        }
        // Set again before each test because the service-down test points the property at a
        // stopped server.
        System.setProperty("zhenguang.vision.url", vision.url());
        vision.actions.clear();
        DocTestSupport.INSTANCE.freshDatabase();
        ImagingTestSupport.grantStorage();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** From the tile's intro screen through the picker to the effect screen, with one gallery image chosen. */
    private static VisionStretchActivity openEffect(int fromStatu) throws Exception {
        // A 60 by 40 red PNG; showsAndSaves checks the result against these sizes multiplied by
        // the scale.
        String path = ImagingTestSupport.insertImage("photo.png", 60, 40, Color.RED, Bitmap.CompressFormat.PNG);
        VisionEntryActivity entry = Robolectric.buildActivity(VisionEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisionEntryActivity.class).putExtra("from_statu", fromStatu))
                .setup().get();
        entry.findViewById(R.id.tv_functional_display_immediate_use).performClick();
        Intent choose = shadowOf(entry).getNextStartedActivity();
        assertEquals(VisionSelectPictureActivity.class.getName(), choose.getComponent().getClassName());
        VisionSelectPictureActivity picker = Robolectric.buildActivity(VisionSelectPictureActivity.class, choose).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv);
        // the camera cell, then the gallery image
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Measuring and laying out the grid by hand creates its view holders; without this,
        // findViewHolderForAdapterPosition(1) would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_choose_pic).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        // The picker forwards the chosen image's path and the from_statu it was opened with.
        assertEquals(path, open.getStringExtra("imageUri"));
        assertEquals(fromStatu, open.getIntExtra("from_statu", 0));
        return Robolectric.buildActivity(VisionStretchActivity.class, open).setup().get();
    }

    /**
     * Waits for the effect's bitmap and checks that it is 60×scale by 40×scale: 120 by 80 at scale
     * 2, or 60 by 40 at scale 1. It then taps save and checks the toast, the single database row
     * with its type and title, and the album contents.
     */
    private static void showsAndSaves(VisionStretchActivity screen, int type, String title, int scale) throws Exception {
        idleUntil(() -> screen.viewModel.getBitmap() != null);
        Bitmap result = screen.viewModel.getBitmap();
        assertEquals(60 * scale, result.getWidth());
        assertEquals(40 * scale, result.getHeight());
        ImageView image = screen.findViewById(R.id.iv_picture_lzpxf_picture);
        // The ImageView is filled after the view model's bitmap appears, so it is awaited
        // separately.
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        File album = new File(FileUtils.getExternalDir(), screen.getString(R.string.app_name));
        // Taken before the save so that the list the save adds to can be watched.
        List<String> gallery = ImagingTestSupport.galleryStandIn();
        screen.findViewById(R.id.tv_picture_lzpxf_save).performClick();
        // Saving both finishes the screen and adds one gallery entry; either may happen last, so
        // both are awaited.
        idleUntil(() -> screen.isFinishing() && gallery.size() == 1);
        assertEquals("已保存并加入文档", ShadowToast.getTextOfLatestToast());
        List<FileDaoBean> rows = DocTestSupport.INSTANCE.rows();
        assertEquals(1, rows.size());
        assertEquals(type, rows.get(0).getType());
        assertEquals(title, rows.get(0).getTitle());
        // the saved picture, and its copy that the gallery registers
        assertEquals(2, album.list().length);
        // The registered gallery path lies inside the album directory.
        assertTrue(gallery.get(0).startsWith(album.getPath()));
    }

    @Test
    public void superResolutionComesBackTwiceTheSizeAndIsSaved() throws Exception {
        VisionStretchActivity screen = openEffect(23);
        showsAndSaves(screen, 23, "图片超分辨率", 2);
        // Exactly one request, carrying this action name.
        assertEquals(Collections.singletonList("OverResolutionV2"), vision.actions);
    }

    @Test
    public void stretchRecoveryComesBackAndIsSaved() throws Exception {
        VisionStretchActivity screen = openEffect(11);
        showsAndSaves(screen, 11, "图像拉伸恢复", 1);
        assertEquals(Collections.singletonList("StretchRecovery"), vision.actions);
    }

    @Test
    public void withTheServiceDownTheFailDialogShows() throws Exception {
        // A server started and then stopped leaves a URL where nothing listens, so the effect
        // request fails.
        VisionStandIn down = VisionStandIn.start();
        down.stop();
        System.setProperty("zhenguang.vision.url", down.url());
        VisionStretchActivity screen = openEffect(23);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VisionFailDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No bitmap is kept after the request fails.
        assertNull(screen.viewModel.getBitmap());
    }
}
