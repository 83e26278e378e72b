/*
 * Copies image files into an album folder named by the app_name string under
 * FileUtils.getExternalDir and registers each copy with the MediaStore. A source path is skipped
 * when it is blank or missing. Each copy gets a millisecond-based name made free by
 * FileUtils.untaken, is copied with FileUtils.tryCopyFile, inserted with its path, MIME type and
 * display name, then announced with a media-scanner broadcast. insertImage wraps one path in a
 * list.
 */
package app.format.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.quarevo.scan.zhenguang.R;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ImageInserter {
    /**
     * Returns how many items were both copied and inserted; an empty list returns 0 before storage
     * is touched. A path listed twice is copied twice under fresh names.
     */
    public static final int insertImages(Context context, List<String> list) {
        int i = 0;
        if (list.isEmpty()) {
            return 0;
        }
        File externalDir = FileUtils.getExternalDir();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(externalDir.getPath());
        stringBuilder.append("/");
        stringBuilder.append(context.getString(R.string.app_name));
        String albumDirPath = stringBuilder.toString();
        File file = new File(albumDirPath);
        if (!file.exists()) {
            // The mkdirs result is not checked; if the folder cannot be made, each copy fails in
            // tryCopyFile and is not counted.
            file.mkdirs();
        }
        for (String str : list) {
            if (!StringsKt.isBlank(str) && new File(str).exists()) {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(System.currentTimeMillis());
                stringBuilder3.append('.');
                // The extension is the text after the last dot of the source path, or "jpg"
                // without one: "/a/scan.png" gives "<millis>.png", "/a/scan" gives "<millis>.jpg".
                stringBuilder3.append(StringsKt.substringAfterLast(str, '.', "jpg"));
                // Names come from the current millis, so two copies made in the same millisecond
                // would share a name; a taken name gets a counter after the time.
                File file2 = new File(albumDirPath, stringBuilder3.toString());
                file2 = FileUtils.untaken(file2);
                String absolutePath = file2.getAbsolutePath();
                if (FileUtils.tryCopyFile(str, absolutePath)) {
                    boolean mediaInserted = false;
                    try {
                        ContentValues contentValues = new ContentValues();
                        // These keys are the MediaStore column names for file path, MIME type and
                        // display name.
                        contentValues.put("_data", file2.getAbsolutePath());
                        String mimeType = file2.getAbsolutePath();
                        // If no extension is found or the MIME lookup fails, the type falls back
                        // to image/jpeg: ".png" gives image/png, an unknown ".xyz" gives
                        // image/jpeg.
                        mimeType = MimeTypeMap.getFileExtensionFromUrl(mimeType);
                        if (mimeType != null) {
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
                            if (mimeType == null) {
                                mimeType = "image/jpeg";
                            }
                        } else {
                            mimeType = "image/jpeg";
                        }
                        contentValues.put("mime_type", mimeType);
                        contentValues.put("_display_name", file2.getName());
                        // A null Uri or any exception leaves mediaInserted false, so the item is not counted,
                        // although the copied file stays on disk.
                        if (context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) != null) {
                            mediaInserted = true;
                        }
                    } catch (Exception unused) {
                    }
                    if (mediaInserted) {
                        i++;
                        // Asks the media scanner to scan the new file; sent only after a
                        // successful insert.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file2));
                        context.sendBroadcast(intent);
                    }
                }
            }
        }
        return i;
    }

    public static final boolean insertImage(Context context, String str) {
        // listOf gives a one-item list, so the result is true exactly when that single path was
        // copied and registered.
        return insertImages(context, CollectionsKt.listOf(str)) > 0;
    }
}
