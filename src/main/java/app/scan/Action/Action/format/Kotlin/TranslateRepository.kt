package app.scan.Action.Action.format.Kotlin

import android.util.Log
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行 FormatPhoto 的格式转换，并把进度和结果写入转换状态
 */
class TranslateRepository(
    private val owner: CopySelectedPhotoSuspend,
    private val photo: FormatPhoto,
    private val path: String,
    private val format: String
) {

    /**
     * The loading state starts at 0 of 100, so a dialog shows before the first progress callback
     * arrives.
     */
    suspend fun startFormatConversion() {
        // 转换开始
        owner.state.value = ChooseCustomStyle.LoadingDialog(0, 100)
        val repository: ConversionRepository = owner.repository
        // 转换过程中的进度回调
        val onProgress: (Int, Int) -> Unit = { current, total ->
            owner.state.value = ChooseCustomStyle.LoadingDialog(current, total)
        }
        // The conversion runs on the IO dispatcher while onProgress is passed into it, so progress
        // writes to state may come from that thread.
        val result: ConversionRepository.BacktrackIsStupid = withContext(Dispatchers.IO) {
            repository.calculatePDFCoordinatesV2(photo, path, format, onProgress)
        }

        // 转换结束
        when (result) {
            is ConversionRepository.BacktrackIsStupid.Success -> {
                owner.state.value = ChooseCustomStyle.AgreementRepository( result.value)
            }

            is ConversionRepository.BacktrackIsStupid.Failure -> {
                // A failure is logged and stored in state rather than thrown to the caller.
                Log.e("FormatConversion", "转换失败: ${result.exception}")
                owner.state.value = ChooseCustomStyle.Action(result.exception)
            }
        }
    }
}
