package app.ui.base.base.common.base

import android.content.Context
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.base.base.common.base.util.ActivitySplashBinding

/**
 * 多张图片识别：在 IO 线程处理所选图片并上报进度，完成后发送生成的 Photo
 */
suspend fun processOcrMulti(
    repository: AgreementRepository,
    context: Context,
    srcPaths: List<String>
) {
    // Loading is posted before the IO work starts, so observers see it ahead of any Progress
    // events.
    repository.events.post(AgreementRepository.Event.Loading())

    // The copy runs off the caller's thread, and progress callbacks are posted from the IO thread
    // as each photo is processed.
    val pairs = withContext(Dispatchers.IO) {
        val binding: ActivitySplashBinding = repository.binding
        binding.copySelectedPhotos(srcPaths, context.applicationContext) { current, total ->
            repository.events.post(AgreementRepository.Event.Progress(current, total))
        }
    }

    val joined = u3c0u3c0u3c0u3a9u3b4.u3b3u3b4u3b2u3b1u3c0.u3b8u3b4u3b2u3b8u3b8_2.βδΣμΣ(pairs)
    val nowMs = System.currentTimeMillis()
    // The same timestamp is used for the title suffix and the creation time, so both always match.
    val photo = Photo(joined, "拍图识字", "拍图识字$nowMs", "", 0, nowMs)

    // Idle is posted before CopyDonePhoto, so observers leave the loading state before they
    // receive the result.
    repository.events.post(AgreementRepository.Event.Idle())
    repository.events.post(AgreementRepository.Event.CopyDonePhoto(photo))
}
