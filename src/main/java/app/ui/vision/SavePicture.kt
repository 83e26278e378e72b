/*
 * Saves the bitmap through the view model's repository, then posts a toast; only a successful save
 * also posts Idle.
 */
package app.ui.vision

import android.content.Context
import android.graphics.Bitmap

suspend fun VisionEffectViewModel.savePicture(context: Context, bitmap: Bitmap, type: Int) {
    val saved = repository.saveResultAndInsert(context, bitmap, type)
    if (saved) {
        post(VisionEffectViewModel.Action.Toast("已保存并加入文档"))
        post(VisionEffectViewModel.Action.Idle)
    } else {
        post(VisionEffectViewModel.Action.Toast("保存失败"))
    }
}
