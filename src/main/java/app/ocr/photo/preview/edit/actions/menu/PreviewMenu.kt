package app.ocr.photo.preview.edit.actions.menu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom menu of the photo preview: one label per entry, a click reports the entry's action code
 * (0 main action, 1 finish, 3 crop frame, 7 apply the crop).
 */
class PreviewMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface Action {
        fun onAction(action: Int)
    }

    var action: Action? = null

    init {
        orientation = HORIZONTAL
    }

    /** Replaces the entries with the given (label, action code) pairs. */
    fun setItems(items: List<Pair<String, Int>>) {
        removeAllViews()
        // Each entry gets width 0 and weight 1, so entries share the row equally. With three
        // items, each takes a third.
        items.forEach { (label, code) ->
            addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                tag = code
                setPadding(0, 24, 0, 24)
                // action is read at click time, so a listener set after setItems still receives
                // clicks. While it is null, clicks do nothing.
                setOnClickListener { action?.onAction(code) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
