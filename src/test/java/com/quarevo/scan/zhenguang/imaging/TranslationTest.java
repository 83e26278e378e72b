/*
 * Drives image translation from the camera screen to the translation screen and back. The shutter
 * goes through CameraStandIn, and the translation screen sends the photo to a local server whose
 * language pairs the tests read back. setUp starts that server once for the class and points the
 * app at it before every test. It also clears the recorded pairs, resets the database and grants
 * storage. The tests cover capture, toggling between original and translated image, changing the
 * language pair, saving, a server that cannot be reached, and choosing a photo from the album
 * instead of the camera.
 */
package com.quarevo.scan.zhenguang.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.documents.CameraPickerTest;
import com.quarevo.scan.zhenguang.documents.DocTestSupport;
import com.quarevo.scan.zhenguang.ui.common.PhotoPickerActivity;
import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;
import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import app.format.util.FileUtils;
import standin.BaiduPicTransStandIn;
import standin.BaiduStandIn;
import standin.CameraStandIn;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    /**
     * Static, so one server serves every test in the class; it is started at the first setUp.
     */
    private static BaiduStandIn baidu;

    @Before
    public void setUp() throws Exception {
        if (baidu == null) {
            baidu = BaiduStandIn.start(0);
            // The picture-translation handler is registered once, together with starting the
            // server.
            BaiduPicTransStandIn.register(baidu.server());
        }
        // Set before every test because the server-down test points this property at a stopped
        // server.
        System.setProperty("zhenguang.baidu.url", baidu.url());
        // Tests compare the full list of pairs, so it must start empty.
        BaiduPicTransStandIn.pairs.clear();
        DocTestSupport.INSTANCE.freshDatabase();
        ImagingTestSupport.grantStorage();
    }

    /** A photo as the camera leaves it in the app's files. */
    private static File photo() throws Exception {
        // Writes a 120x90 solid blue PNG to the app's files directory, replacing any earlier
        // shot.png.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(TranslationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A captured photo is translated, toggled to the original, translated again with a new
     * language pair and saved, and the result is passed back to the camera screen.
     */
    @Test
    public void capturedPhotoComesBackTranslatedTogglesTranslatesAgainAndSaves() throws Exception {
        // the run's stand-in camera; the shutter goes through CameraX's takePicture to the app's callback
        CameraStandIn.install();
        // The camera permission is granted before the camera activity is built, so setup can bind
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TranslateCameraActivity camera = Robolectric.buildActivity(TranslateCameraActivity.class).setup().get();
        // Preview, ImageCapture and ImageAnalysis bound to the camera
        ImagingTestSupport.idleUntil(() -> CameraStandIn.bound().size() == 3);
        // The capture use case the screen exposes is one of the three bound.
        assertTrue(CameraStandIn.bound().contains(camera.captureUseCase));
        camera.findViewById(R.id.take_photo_button).performClick();
        // The shutter's result arrives asynchronously, as a startActivityForResult to the
        // translation screen.
        ImagingTestSupport.idleUntil(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        // One click gives exactly one exposure.
        assertEquals(1, CameraStandIn.exposures);
        Intent open = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The photos extra is a file path, and the file holds the captured image.
        assertTrue(new File(open.getStringExtra("photos")).length() > 0);
        TranslationActivity screen = Robolectric.buildActivity(TranslationActivity.class, open).setup().get();
        // Translation runs off the main thread, and translatedBitmap is set once the server's
        // image is decoded.
        ImagingTestSupport.idleUntil(() -> screen.translatedBitmap != null);
        // The first request uses the starting pair, auto to English.
        assertEquals(Arrays.asList("auto->en"), BaiduPicTransStandIn.pairs);
        ImageView image = screen.findViewById(R.id.iv_translation_content);
        Bitmap first = screen.translatedBitmap;
        // The same bitmap object is shown, not a copy.
        assertSame(first, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // the stand-in's band across the top of the blue photo
        assertTrue(Color.green(first.getPixel(60, 2)) > 200);
        // Saving is offered only once a translation is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_save).getVisibility());
        assertEquals("点击图片切换原图", text(screen, R.id.tv_qh));

        // Tapping the image switches to the original, and resultMode becomes 0.
        image.performClick();
        ImagingTestSupport.idleUntil(() -> "点击图片切换译图".equals(text(screen, R.id.tv_qh)));
        assertEquals(0, screen.resultMode);

        // English to Chinese on the language wheels
        screen.findViewById(R.id.ly_translation).performClick();
        // The dialog opens asynchronously, so the wheels are set only once its view exists.
        ImagingTestSupport.idleUntil(() -> screen.languageDialog != null && screen.languageDialog.getView() != null);
        // The wheel indices are set directly instead of scrolling; index 2 on both wheels gives
        // English to Chinese, as the pair and labels checked below confirm.
        screen.languageDialog.sourceWheelIndex = 2;
        screen.languageDialog.targetWheelIndex = 2;
        screen.languageDialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Waits for a new bitmap object, which shows a second request completed.
        ImagingTestSupport.idleUntil(() -> screen.translatedBitmap != first && screen.translatedBitmap != null);
        assertEquals(Arrays.asList("auto->en", "en->zh"), BaiduPicTransStandIn.pairs);
        assertEquals("英语", text(screen, R.id.tv_form));
        assertEquals("中文", text(screen, R.id.tv_to));

        // The album is a folder named after the app inside FileUtils.getExternalDir.
        File album = new File(FileUtils.getExternalDir(), screen.getString(R.string.app_name));
        List<String> gallery = ImagingTestSupport.galleryStandIn();
        screen.findViewById(R.id.tv_save).performClick();
        // the saved picture, and its copy that the gallery registers
        ImagingTestSupport.idleUntil(() -> gallery.size() == 1);
        assertTrue(screen.isFinishing());
        // Exactly two files appear in the album.
        assertEquals(2, album.list().length);
        assertTrue(gallery.get(0).startsWith(album.getPath()));
        // The saved translation is stored as a document of type 5.
        assertEquals(5, DocTestSupport.INSTANCE.rows().get(0).getType());
        // Handing the translation screen's result back makes the camera screen finish too.
        shadowOf(camera).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(camera.isFinishing());
    }

    /**
     * With no server reachable, the screen shows a network toast and a confirm dialog, and it
     * hides the save, reshoot and scanner views.
     */
    @Test
    public void withTheServerDownTheNetworkErrorAndTheNoTextDialogShow() throws Exception {
        // Starting and then stopping a server gives an address on which nothing answers; setUp
        // restores the live address for the next test.
        BaiduStandIn down = BaiduStandIn.start(0);
        down.stop();
        System.setProperty("zhenguang.baidu.url", down.url());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class)
                .putExtra("photos", photo().getPath());
        TranslationActivity screen = Robolectric.buildActivity(TranslationActivity.class, open).setup().get();
        ImagingTestSupport.idleUntil(() -> screen.confirmDialog != null);
        assertEquals("当前网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.confirmDialog.isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_agin_shoot).getVisibility());
        // the scanning overlay stops covering the photo
        assertEquals(View.GONE, screen.findViewById(R.id.scanner_view).getVisibility());
    }

    @Test
    public void anAlbumImageGoesOnToTheTranslation() throws Exception {
        // The gallery list holds only the test photo when the provider is registered, so the
        // picker shows one item.
        CameraPickerTest.GalleryStandIn.Companion.getImages().clear();
        CameraPickerTest.GalleryStandIn.Companion.getImages().add(photo().getPath());
        Robolectric.setupContentProvider(CameraPickerTest.GalleryStandIn.class, "media");
        TranslateCameraActivity camera = Robolectric.buildActivity(TranslateCameraActivity.class).setup().get();
        // The album button starts the picker for a result.
        camera.findViewById(R.id.album_button).performClick();
        ImagingTestSupport.idleUntil(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_photo_album);
        ImagingTestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Clicking the selection mark chooses the item, so the next step has a photo to return.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_choose_state).performClick();
        picker.findViewById(R.id.tv_next_step).performClick();
        ImagingTestSupport.idleUntil(picker::isFinishing);
        // The picker's result goes back to the camera screen, which then starts the translation
        // screen with the chosen file.
        shadowOf(camera).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent open = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(TranslationActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(new File(open.getStringExtra("photos")).exists());
    }
}
