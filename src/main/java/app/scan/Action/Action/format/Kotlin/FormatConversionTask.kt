/*
 * Runs one FormatPhoto conversion for a view model and reports it through the owner's state. State
 * starts at Loading(0, 100) and is updated as convert reports progress on the IO dispatcher. It
 * ends as Success with the converted photo or, after logging, as Error with the failure message.
 */
package app.scan.Action.Action.format.Kotlin

import android.util.Log
import app.core.format.format.convert.save.FormatConversionViewModel
import app.format.convert.FormatConversionRepository
import app.format.convert.FormatConversionState
import app.format.convert.convert
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行 FormatPhoto 的格式转换，并把进度和结果写入转换状态
 */
class FormatConversionTask(
    private val owner: FormatConversionViewModel,
    private val photo: FormatPhoto,
    private val fileName: String,
    private val format: String
) {

    suspend fun startFormatConversion() {
        // 转换开始
        owner.state.value = FormatConversionState.Loading(0, 100)
        val repository: FormatConversionRepository = owner.repository
        // 转换过程中的进度回调
        val onProgress: (Int, Int) -> Unit = { current, total ->
            owner.state.postValue(FormatConversionState.Loading(current, total))
        }
        // onProgress may be called from this IO dispatcher, which is why it uses postValue; the
        // first Loading was assigned directly, so the task needs to start on the main thread.
        val result: FormatConversionRepository.Action = withContext(Dispatchers.IO) {
            convert(onProgress, photo, repository, fileName, format)
        }

        // 转换结束
        when (result) {
            is FormatConversionRepository.Action.Success -> {
                owner.state.postValue(FormatConversionState.Success(result.convertedPhoto))
            }

            is FormatConversionRepository.Action.Failure -> {
                Log.e("FormatConversion", "转换失败: ${result.message}")
                owner.state.postValue(FormatConversionState.Error(result.message))
            }
        }
    }
}
