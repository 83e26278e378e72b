/*
 * Drives the picture-collage flow under Robolectric: images are added to the gallery through
 * MediaStore, tapped in the chooser grid, and handed on as a list of URIs to the result screen,
 * which stacks them into one bitmap and saves it. The two helpers share one grid setup.
 * openChooser must have laid the grid out before tapPicture can find a view holder by position.
 * Each gallery test calls grantStorage before inserting images so the chooser can read them.
 * Native graphics mode gives real bitmap dimensions, which the size checks rely on.
 */
package com.quarevo.scan.zhenguang.imaging;

import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.galleryCount;
import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.grantStorage;
import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.idleUntil;
import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.insertImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleChoosePictureActivity;
import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    /**
     * Waits until the grid's adapter holds exactly the expected number of images, then measures
     * and lays the grid out at 1080x1920 so view holders exist for
     * findViewHolderForAdapterPosition.
     */
    private static PuzzleChoosePictureActivity openChooser(int images) throws Exception {
        PuzzleChoosePictureActivity chooser = Robolectric.buildActivity(PuzzleChoosePictureActivity.class).setup().get();
        RecyclerView grid = chooser.findViewById(R.id.recycler_pictures);
        // The adapter may not be attached yet when setup returns, hence the null check before
        // counting items.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == images);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return chooser;
    }

    /**
     * Clicks the picture view inside the item rather than the item itself; the position must
     * already be laid out by openChooser, or the holder lookup finds nothing.
     */
    private static void tapPicture(PuzzleChoosePictureActivity chooser, int position) {
        RecyclerView grid = chooser.findViewById(R.id.recycler_pictures);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.item_choose_picture_pic).performClick();
    }

    /**
     * Three images of different sizes and formats are selected in order, passed on, stitched,
     * checked for size and then saved once into the gallery.
     */
    @Test
    public void threeGalleryImagesAreStackedAndSaved() throws Exception {
        grantStorage();
        insertImage("red.png", 120, 50, Color.RED, Bitmap.CompressFormat.PNG);
        insertImage("green.jpg", 80, 60, Color.GREEN, Bitmap.CompressFormat.JPEG);
        insertImage("blue.png", 100, 40, Color.BLUE, Bitmap.CompressFormat.PNG);

        PuzzleChoosePictureActivity chooser = openChooser(3);
        // Selects positions 0, 1 and 2, so every inserted image is chosen.
        for (int i = 0; i < 3; i++) {
            tapPicture(chooser, i);
        }
        chooser.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(PuzzleResultActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries one entry per selected picture.
        assertEquals(3, next.getStringArrayListExtra("imageUriList").size());

        ActivityController<PuzzleResultActivity> controller = Robolectric.buildActivity(PuzzleResultActivity.class, next).setup();
        PuzzleResultActivity result = controller.get();
        ImageView preview = result.findViewById(R.id.puzzle_preview);
        idleUntil(() -> preview.getDrawable() != null);
        Bitmap stitched = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Width 120 is the widest input (120, 80, 100), and the height is the three heights
        // summed, 50 + 60 + 40 = 150, so the images sit one below the other.
        assertEquals(120, stitched.getWidth());
        assertEquals(50 + 60 + 40, stitched.getHeight());

        // Counting DCIM rows before saving lets the check be relative, so rows left by earlier
        // work do not matter.
        int before = galleryCount("DCIM");
        result.findViewById(R.id.puzzle_save).performClick();
        // Saving runs off the main thread, and the screen finishes itself once the save is done.
        idleUntil(result::isFinishing);
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertEquals(before + 1, galleryCount("DCIM"));
    }

    /**
     * The result screen serves only as a Context here; saveToDcim is expected to throw IOException
     * when the folder name is already taken by a plain file.
     */
    @Test
    public void savingBeforeAndroid10ReportsAFolderThatCannotBeMade() throws Exception {
        PuzzleResultActivity result = Robolectric.buildActivity(PuzzleResultActivity.class).setup().get();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // DCIM must exist before the clashing file can be created inside it.
        assertTrue(dcim.isDirectory() || dcim.mkdirs());
        // a plain file stands where the picture folder would be made
        assertTrue(new File(dcim, "拼图").createNewFile());
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        assertThrows(IOException.class, () -> PuzzleResultActivity.saveToDcim(result, "拼图", picture));
    }

    /**
     * With two images available and only one tapped, confirming shows a toast and starts no
     * activity.
     */
    @Test
    public void nextWithOneImageIsRefused() throws Exception {
        grantStorage();
        insertImage("one.png", 40, 40, Color.RED, Bitmap.CompressFormat.PNG);
        insertImage("two.png", 40, 40, Color.BLUE, Bitmap.CompressFormat.PNG);

        PuzzleChoosePictureActivity chooser = openChooser(2);
        tapPicture(chooser, 0);
        chooser.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择至少2张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }
}
