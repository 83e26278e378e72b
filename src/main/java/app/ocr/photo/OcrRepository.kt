/*
 * Runs Baidu text and landmark recognition on image files. Each call reads the file,
 * Base64-encodes it, sends it with a caller-supplied token, and maps the API result to a small
 * sealed result type. recognizeAll runs recognizeText over a list in order and reports progress
 * after each image. It returns the texts gathered so far, together with the first result that
 * stopped it, or null when every image was handled.
 */
package app.ocr.photo

import android.util.Base64
import app.format.util.FileUtils
import app.net.api.ApiResult
import app.net.api.BaiduTokenRepository
import app.net.api.ApiClient
import app.net.api.BaiduApi
import app.net.api.LogUtil
import app.net.api.ApiCall
import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean

internal class OcrRepository(
    private val api: BaiduApi = ApiClient.baiduApi,
    private val tokenRepository: BaiduTokenRepository = BaiduTokenRepository()
) {
    /**
     * Success carries the joined words. Error and Photo make recognizeAll stop. Path makes it
     * record an empty page and continue.
     */
    sealed class TextResult {
        data class Success(val text: String) : TextResult()
        object Error : TextResult()
        object Photo : TextResult()
        object Path : TextResult()
    }

    /**
     * Empty covers a server error or a nonzero errorCode. Failure means the reply was fine but
     * named no landmark. Error means the network call failed.
     */
    sealed class LandmarkResult {
        data class Success(val landmark: String) : LandmarkResult()
        object Error : LandmarkResult()
        object Empty : LandmarkResult()
        object Failure : LandmarkResult()
    }

    /**
     * onProgress gets the running count of processed images, for example 1, 2, 3 for three pages.
     * On a stop, the pair holds only the texts from the images before the failing one.
     */
    suspend fun recognizeAll(
        token: String,
        images: List<String>,
        onProgress: (Int) -> Unit
    ): Pair<TextResult?, List<WordsResultBean>> {
        val recognizedTexts = mutableListOf<WordsResultBean>()
        var count = 0

        images.forEach { path ->
            when (val textResult = recognizeText(token, path)) {
                is TextResult.Success -> {
                    recognizedTexts.add(WordsResultBean(textResult.text))
                    count++
                    onProgress(count)
                }
                // Still adds an entry, so list positions keep matching image positions.
                TextResult.Path -> {
                    recognizedTexts.add(WordsResultBean(""))
                    count++
                    onProgress(count)
                }
                TextResult.Photo -> return Pair(TextResult.Photo, recognizedTexts)
                TextResult.Error -> return Pair(TextResult.Error, recognizedTexts)
            }
        }

        // A null first value means no image stopped the run.
        return Pair(null, recognizedTexts)
    }

    suspend fun recognizeText(token: String, imageFilePath: String): TextResult {
        val image64 = toBase64(imageFilePath)
        return when (val result = ApiCall.execute {
            api.generalBasicOcr(token, image64, "false", "false", "false", "false")
        }) {
            is ApiResult.Success -> {
                // Words are joined without a separator, so lines "ab" and "cd" become "abcd". A
                // null words_result or a null word yields empty text rather than an error.
                val text = result.data.words_result?.joinToString(separator = "") { it.words ?: "" } ?: ""
                TextResult.Success(text)
            }
            // A failed call maps to Error (no network) or Photo (server error), which makes
            // recognizeAll stop.
            is ApiResult.NetworkError -> TextResult.Error
            is ApiResult.ServerError -> TextResult.Photo
        }
    }

    suspend fun recognizeLandmark(token: String, imageFilePath: String): LandmarkResult {
        val image64 = toBase64(imageFilePath)
        return when (val result = ApiCall.execute {
            api.classifyLandmark(token, image64)
        }) {
            is ApiResult.Success -> {
                val response = result.data
                // A null errorCode counts as success; only an explicit nonzero code is logged and
                // turned into Empty.
                if (response.errorCode != null && response.errorCode != 0) {
                    LogUtil.logError("BaiduLandmark: ${response.errorCode} ${response.errorMsg}")
                    LandmarkResult.Empty
                } else {
                    val landmark = response.result?.landmark.orEmpty()
                    // A name made only of spaces counts as no landmark.
                    if (landmark.isBlank()) LandmarkResult.Failure else LandmarkResult.Success(landmark)
                }
            }
            is ApiResult.NetworkError -> LandmarkResult.Error
            is ApiResult.ServerError -> LandmarkResult.Empty
        }
    }

    /**
     * Reads the whole file into a byte array. NO_WRAP keeps the Base64 text on one line, with no
     * line breaks inside the form field.
     */
    fun toBase64(imageFilePath: String): String {
        val bytes = FileUtils.readBytes(imageFilePath)
        val encoded = Base64.encode(bytes, Base64.NO_WRAP)
        return encoded.toString(Charsets.UTF_8)
    }
}
