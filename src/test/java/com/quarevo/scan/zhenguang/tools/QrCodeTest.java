package com.quarevo.scan.zhenguang.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarevo.scan.zhenguang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ui.module.core.generate.qrcode.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {
    private FragmentActivity activity;
    private File folder;

    @Before
    public void openQrTab() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LoadingDialog()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Generate, confirm the save tip, and decode the image that landed in storage. */
    private String generateSaveAndDecode() throws Exception {
        int before = folder.exists() ? folder.list().length : 0;
        activity.findViewById(R.id.btn_generate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        tip.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File[] files = folder.listFiles();
        assertEquals(before + 1, files.length);
        Arrays.sort(files, Collections.reverseOrder());
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels))), hints).getText();
    }

    @Test
    public void textAndWifiCodesAreSavedAndDecodeBack() throws Exception {
        type(R.id.et_wenben, "真光 QR 123");
        assertEquals("真光 QR 123", generateSaveAndDecode());

        activity.findViewById(R.id.rb_wifi).performClick();
        type(R.id.et_title, "HomeNet");
        type(R.id.et_password, "secret123");
        assertEquals("WIFI:S:HomeNet;T:WPA;P:secret123;;", generateSaveAndDecode());
    }

    @Test
    public void emptyFieldShowsToast() {
        activity.findViewById(R.id.btn_generate).performClick();
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rb_wifi).performClick();
        type(R.id.et_title, "HomeNet");
        activity.findViewById(R.id.btn_generate).performClick();
        assertEquals("密码", ShadowToast.getTextOfLatestToast());
    }
}
