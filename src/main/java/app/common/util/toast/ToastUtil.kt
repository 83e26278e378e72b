package app.common.util.toast

import android.content.Context
import android.widget.Toast

/** Short messages for the translation screen. */
object ToastUtil {
    /**
     * duration is passed straight to Toast, for example Toast.LENGTH_SHORT.
     */
    fun show(context: Context, text: String, duration: Int) = Toast.makeText(context, text, duration).show()
}
