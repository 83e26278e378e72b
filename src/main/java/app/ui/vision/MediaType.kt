package app.ui.vision

import android.content.Context
import android.graphics.Bitmap

suspend fun VisionStretchViewModel.savePicture(context: Context, bitmap: Bitmap, type: Int) {
    val saved = repository.saveResultAndInsert(context, bitmap, type)
    // Idle is posted only on success, so a failed save leaves the current state after its toast.
    if (saved) {
        post(VisionStretchViewModel.Action.Toast("已保存并加入文档"))
        post(VisionStretchViewModel.Action.Idle)
    } else {
        post(VisionStretchViewModel.Action.Toast("保存失败"))
    }
}
