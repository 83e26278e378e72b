/*
 * Drives VisionTakeCameraActivity with CameraStandIn installed and checks three things: startup
 * binds exactly a Preview and an ImageCapture, one shutter tap makes one exposure and returns the
 * path of a JPEG file, and a flash mode set on one ImageCapture carries over to the one bound
 * after switching cameras. Each test grants storage and installs CameraStandIn before building the
 * activity. Binding completes later, so each test polls bound() before it acts.
 */
package com.quarevo.scan.zhenguang.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.vision.VisionTakeCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

import standin.CameraStandIn;

@RunWith(RobolectricTestRunner.class)
public class VisionCameraTest {

    @Test
    public void theShutterTakesAPhotoThroughCameraXAndReturnsItsPath() throws Exception {
        ImagingTestSupport.grantStorage();
        CameraStandIn.install();
        // Granted on the application's shadow before buildActivity, so the permission holds when
        // the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VisionTakeCameraActivity camera = Robolectric.buildActivity(VisionTakeCameraActivity.class).setup().get();
        // Binding is asynchronous, so the looper is idled until two use cases are bound; the next
        // two asserts pin down which two they are.
        ImagingTestSupport.idleUntil(() -> CameraStandIn.bound().size() == 2);
        assertTrue(CameraStandIn.bound().stream().anyMatch(useCase -> useCase instanceof Preview));
        assertTrue(CameraStandIn.bound().stream().anyMatch(useCase -> useCase instanceof ImageCapture));

        camera.findViewById(R.id.iv_take_picture).performClick();
        // Waiting on isFinishing covers both the capture's write and the result being set.
        ImagingTestSupport.idleUntil(camera::isFinishing);
        // Exactly one exposure, so a click that captured twice would fail here.
        assertEquals(1, CameraStandIn.exposures);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The imageUri extra holds a file-system path rather than a content Uri, since it goes
        // straight into a File.
        File photo = new File(shadowOf(camera).getResultIntent().getStringExtra("imageUri"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(photo)) {
            // read must fill both bytes; a shorter file could not hold the marker checked below.
            assertEquals(2, in.read(head));
        }
        // the JPEG that CameraX wrote from the camera's frame
        assertEquals(0xFF, head[0] & 0xFF);
        assertEquals(0xD8, head[1] & 0xFF);
    }

    @Test
    public void theFlashTurnedOnStaysOnWhenTheCameraIsBoundAgain() throws Exception {
        ImagingTestSupport.grantStorage();
        CameraStandIn.install();
        VisionTakeCameraActivity camera = Robolectric.buildActivity(VisionTakeCameraActivity.class).setup().get();
        ImagingTestSupport.idleUntil(() -> CameraStandIn.bound().size() == 2);
        // The first ImageCapture is kept so that the rebind can be recognised by identity.
        ImageCapture first = boundCapture();
        camera.findViewById(R.id.iv_flash).performClick();
        assertEquals(ImageCapture.FLASH_MODE_ON, first.getFlashMode());
        // the run's camera is a back camera alone: the switch to the front fails, the switch back binds it again
        camera.findViewById(R.id.switch_camera).performClick();
        camera.findViewById(R.id.switch_camera).performClick();
        // The count is already two before the switch, so the test also waits for a different
        // ImageCapture instance.
        ImagingTestSupport.idleUntil(() -> CameraStandIn.bound().size() == 2 && boundCapture() != first);
        assertEquals(ImageCapture.FLASH_MODE_ON, boundCapture().getFlashMode());
    }

    /**
     * Returns the first bound ImageCapture, or null when none is bound, which the identity
     * comparison above tolerates.
     */
    private static ImageCapture boundCapture() {
        return (ImageCapture) CameraStandIn.bound().stream().filter(useCase -> useCase instanceof ImageCapture)
                .findFirst().orElse(null);
    }
}
