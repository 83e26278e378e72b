/*
 * Shared helpers for the imaging tests. grantStorage prepares a mounted primary volume, the
 * all-files app op and runtime permissions, and it empties the PrefsUtils cache. insertImage
 * writes a solid-colour image through MediaStore, and dataPath reads back its _data path.
 * galleryStandIn registers CameraPickerTest.GalleryStandIn under the media authority and returns
 * its list of paths. galleryCount queries the gallery by path, and idleUntil polls the main looper
 * until a condition holds.
 */
package com.quarevo.scan.zhenguang.imaging;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import com.quarevo.scan.zhenguang.documents.CameraPickerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import app.format.util.PrefsUtils;

/** Helpers for the imaging tests: gallery images made by the test, the storage grant, waiting. */
final class ImagingTestSupport {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ImagingTestSupport() {
    }

    /** Storage is mounted and granted (the code-2 gate asks for all-files access on API 30+). */
    static Application grantStorage() {
        // Starts from an empty PrefsUtils cache so values cached before this call do not affect
        // the checks.
        PrefsUtils.cache.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Resetting first leaves StorageManager with exactly one volume: a primary, emulated and
        // mounted one at the external storage directory.
        shadowOf(app.getSystemService(StorageManager.class)).resetStorageVolumeList();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps the test's uid to this package so that app-op checks made with that uid and package
        // match the mode set below.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Camera permission is granted here too, alongside read and write storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return app;
    }

    /** Adds a plain-coloured image to the gallery through MediaStore and returns its file path. */
    static String insertImage(String name, int width, int height, int color, Bitmap.CompressFormat format)
            throws Exception {
        // The MIME type follows the format: PNG gives image/png and anything else image/jpeg.
        // Files go under Pictures/test, and the quality of 95 affects JPEG only, since PNG is
        // lossless. The returned value is the _data path of the new row, read through dataPath.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/test");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(format, 95, out);
        }
        return dataPath(uri);
    }

    /**
     * Reads the single _data column of the first row; the URI must name an existing row.
     */
    static String dataPath(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** From here on the gallery is the run's stand-in (it takes rows by their _data path); returns its paths. */
    static java.util.List<String> galleryStandIn() {
        // Clearing the list before registering the provider under the media authority leaves only
        // the paths the gallery receives from here on; callers then wait on the list's size.
        CameraPickerTest.GalleryStandIn.Companion.getImages().clear();
        Robolectric.setupContentProvider(CameraPickerTest.GalleryStandIn.class, "media");
        return CameraPickerTest.GalleryStandIn.Companion.getImages();
    }

    /** Number of gallery rows whose path contains the given text. */
    static int galleryCount(String pathPart) {
        // Matches with LIKE '%part%' on _data, so "DCIM" counts any row whose path contains that
        // text; a null cursor counts as 0.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.DATA + " LIKE ?", new String[]{"%" + pathPart + "%"}, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** Runs the main looper until the condition holds (work finishes on other threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 400 rounds of looper idle plus a 25 ms sleep, about 10 seconds, and
        // returns without failing if the condition never holds, so the caller's assertions report
        // the problem.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle runs any main-thread work posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
