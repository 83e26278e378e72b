/*
 * Copies the current photo's QR text to the clipboard as plain text and confirms with a short
 * toast. It returns without doing anything when the activity has no photo or the photo has no QR
 * text.
 */
package app.ocr.photo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity

internal class CopyQrTextAction(private val activity: PhotoPreviewActivity) : () -> Unit {
    override fun invoke() {
        val photo = activity.photo ?: return
        val text = photo.qrtext ?: return
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text))
        Toast.makeText(activity.application, "复制成功", Toast.LENGTH_SHORT).show()
    }
}
