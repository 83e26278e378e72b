/*
 * Maps every file to a FileProvider content URI and sends all of them in one share intent, typed
 * as images.
 */
package app.support.util.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the system share sheet for image files, through the app's FileProvider.
 */
object ShareUtils {

    @JvmStatic
    fun shareFiles(activity: Activity, files: List<File>) {
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", it) })
        // A single URI goes as one stream with ACTION_SEND; any other count, including zero, uses
        // ACTION_SEND_MULTIPLE with the list.
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "image/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }
}
