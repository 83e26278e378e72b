/*
 * Shares the images of the activity's saved photo through the Android share sheet. It picks a
 * single-file or a multi-file path by how many paths the photo holds. One path becomes a
 * FileProvider content URI sent with a single-stream intent. More than one path is mapped to File
 * objects and handed to startShare, which builds a multiple-stream intent. Nothing is shared when
 * the photo is null or its path list is null or empty.
 */
package app.format.convert;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareImageAction extends Lambda implements Function0 {
    public final PictureSaveActivity activity;

    // Shares a single image through the FileProvider, or several images at once
    @Override
    public Object invoke() {
        FormatPhoto photo = this.activity.photo;
        if (photo != null) {
            PictureSaveActivity pictureSaveActivity = this.activity;
            List paths = photo.getPaths();
            // A null list is not treated as a single path, so it falls to the else branch. There
            // its size reads as zero and nothing is shared.
            if ((paths != null && paths.size() == 1) == true) {
                List paths2 = photo.getPaths();
                // The list has exactly one entry, but that entry may be null, which skips the
                // share.
                String path = paths2 != null ? (String) CollectionsKt.firstOrNull(paths2) : null;
                if (path != null) {
                    File file = new File(path);
                    PictureSaveActivity pictureSaveActivity2 = pictureSaveActivity;
                    // Exceptions from the URI lookup or from starting the chooser are caught and
                    // only printed, so the user sees no message.
                    try {
                        Log.e("file path ", file.getAbsolutePath());
                        if (file.exists()) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            // The authority is the package name plus ".fileprovider". It must
                            // match a provider the app declares, or getUriForFile throws.
                            Uri fromFile = FileProvider.getUriForFile(pictureSaveActivity2, pictureSaveActivity2.getPackageName() + ".fileprovider", file);
                            pictureSaveActivity.grantUriPermission(pictureSaveActivity.getPackageName(), fromFile, 1);
                            intent.putExtra("android.intent.extra.STREAM", fromFile);
                            intent.setType("image/*");
                            intent.setFlags(268435456);
                            intent.addFlags(1);
                            pictureSaveActivity.startActivity(Intent.createChooser(intent, "分享文件"));
                        } else {
                            Toast.makeText(pictureSaveActivity2, "分享文件不存在", 0).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Collection collection = null;
                List paths3 = photo.getPaths();
                if ((paths3 != null ? paths3.size() : 0) > 1) {
                    List paths4 = photo.getPaths();
                    if (paths4 != null) {
                        Iterable iterable = paths4;
                        // Presizes the list from the path count, falling back to 10 when the size
                        // is unknown. Every path becomes a File without an existence check.
                        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(new File((String) it.next()));
                        }
                        collection = arrayList;
                    }
                    // An empty list stands in when paths4 was null.
                    startShare(pictureSaveActivity, CollectionsKt.toMutableList(collection != null ? collection : EmptyList.INSTANCE));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /** Hands several files to the share sheet as FileProvider URIs. */
    private static void startShare(PictureSaveActivity activity, List<File> files) {
        // Each file gets its own URI under the same authority as the single-file path. This method
        // catches nothing, so an exception from getUriForFile propagates out of invoke.
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("image/*");
        // The read-grant flag lets the receiving app open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    public ShareImageAction(PictureSaveActivity pictureSaveActivity) {
        super(0);
        this.activity = pictureSaveActivity;
    }
}
