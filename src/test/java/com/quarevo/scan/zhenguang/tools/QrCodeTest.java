/*
 * Tests the QR code generator fragment, hosted in a bare FragmentActivity with native graphics so
 * the saved bitmap holds real pixels. Each generation goes through the generate button, the tip
 * dialog and its save icon. The helper then checks that one new file appeared in the app-named
 * folder on external storage and that one MediaStore row was inserted with that file's name. It
 * also checks that the bytes streamed into the gallery row equal the file, and then decodes the
 * image with ZXing. Covered cases are plain text, WPA and open Wi-Fi payloads with escaped
 * characters, empty-field toasts, and a save that fails.
 */
package com.quarevo.scan.zhenguang.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarevo.scan.zhenguang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.module.core.generate.qrcode.QrCodeFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {
    private FragmentActivity activity;
    private File folder;
    /**
     * Index n holds what was written to gallery row id n+1, so the n-th save in a test lands at
     * index n. The four slots allow four saves per test.
     */
    private final List<ByteArrayOutputStream> galleryCopies = new ArrayList<>();

    @Before
    public void openQrTab() {
        // Storage is marked mounted so external storage reports as usable for the saves.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new QrCodeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Saved pictures are expected in a folder named after the app under the external storage
        // root.
        folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        // the gallery rows the fragment inserts get ids 1, 2, ...; keep what is copied into them
        for (int id = 1; id <= 4; id++) {
            ByteArrayOutputStream copy = new ByteArrayOutputStream();
            galleryCopies.add(copy);
            // Robolectric's content resolver returns this stream whenever something opens an
            // output stream on that row's uri.
            shadowOf(activity.getContentResolver()).registerOutputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), copy);
        }
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Generate, confirm the save tip, and decode the image that landed in storage. */
    private String generateSaveAndDecode() throws Exception {
        // Counts the files saved earlier in this test, since each save must add exactly one.
        int before = folder.exists() ? folder.list().length : 0;
        activity.findViewById(R.id.btn_generate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip dialog must appear right after generation; its save icon is what writes the
        // picture.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        tip.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File[] files = folder.listFiles();
        assertEquals(before + 1, files.length);
        // Reverse name order puts the name that sorts last first. The display-name check below
        // confirms that it is the file this save wrote.
        Arrays.sort(files, Collections.reverseOrder());
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(before + 1, rows.size());
        // One insert happens per save, so rows.get(before) is the insert made by this save.
        assertEquals(files[0].getName(), rows.get(before).getContentValues().getAsString("_display_name"));
        byte[] gallery = galleryCopies.get(before).toByteArray();
        // The gallery copy must match the stored file byte for byte.
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), gallery);
        Bitmap saved = BitmapFactory.decodeByteArray(gallery, 0, gallery.length);
        // ZXing's RGBLuminanceSource takes packed ARGB ints, so the bitmap's pixels are copied out
        // row by row.
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // TRY_HARDER makes the reader search more thoroughly, trading speed for accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels))), hints).getText();
    }

    @Test
    public void textAndWifiCodesAreSavedAndDecodeBack() throws Exception {
        // The Chinese characters check that non-ASCII text survives encoding and decoding.
        type(R.id.et_wenben, "真光 QR 123");
        assertEquals("真光 QR 123", generateSaveAndDecode());

        activity.findViewById(R.id.rb_wifi).performClick();
        type(R.id.et_title, "HomeNet");
        type(R.id.et_password, "secret123");
        // With a password given, the payload carries T:WPA and P, and it ends with a double
        // semicolon.
        assertEquals("WIFI:S:HomeNet;T:WPA;P:secret123;;", generateSaveAndDecode());

        // ';', ':', ',', '"' and '\' in the name or password are escaped, so both read back whole
        type(R.id.et_title, "Home;Net");
        type(R.id.et_password, "a:b,c\"d\\e");
        // ZXing's own Wi-Fi parser undoes the escaping, so the test compares the name and password
        // rather than the raw string.
        WifiParsedResult wifi = (WifiParsedResult) ResultParser.parseResult(
                new Result(generateSaveAndDecode(), null, null, BarcodeFormat.QR_CODE));
        assertEquals("Home;Net", wifi.getSsid());
        assertEquals("a:b,c\"d\\e", wifi.getPassword());

        // an open network needs no password
        activity.findViewById(R.id.rb_none).performClick();
        type(R.id.et_title, "OpenCafe");
        type(R.id.et_password, "");
        // The open network gives T:nopass and no P field once the password box is emptied.
        assertEquals("WIFI:S:OpenCafe;T:nopass;;", generateSaveAndDecode());
    }

    @Test
    public void emptyFieldShowsToast() {
        activity.findViewById(R.id.btn_generate).performClick();
        // With no text, generating only shows this toast.
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rb_wifi).performClick();
        type(R.id.et_title, "HomeNet");
        activity.findViewById(R.id.btn_generate).performClick();
        // With a network name but no password, the toast names the password field.
        assertEquals("密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsReported() throws Exception {
        // a plain file stands where the app's folder would be, so the picture cannot be written
        assertTrue(folder.createNewFile());
        // The generate step runs as usual. Only the write under the blocked folder path fails.
        type(R.id.et_wenben, "真光");
        activity.findViewById(R.id.btn_generate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is reported by toast, and no gallery stream is checked.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
