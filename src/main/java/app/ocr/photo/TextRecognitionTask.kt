package app.ocr.photo

import app.net.api.BaiduTokenRepository
import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs text recognition over paths, posting loading, progress, toast and result actions. On
 * success the texts end up in viewModel.results.
 */
class TextRecognitionTask(private val viewModel: PhotoPreviewViewModel, private val paths: List<String>) {
    /**
     * Fetches a token first. Each known failure posts HideLoading and its own toast, then returns
     * before any image is sent.
     */
    suspend fun startTextRecognition() {
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.ShowLoading())
        // The total is paths.size, the same value ProgressReporter reports against, so for 3 paths the bar
        // starts at 0 of 3.
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Progress(0, paths.size))

        val token =
            withContext(Dispatchers.IO) {
                Token().fetch()
            }
        when {
            token == BaiduTokenRepository.Action.NetworkFailure -> {
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("当前网络异常，请检查网络"))
                return
            }
            token == BaiduTokenRepository.Action.ServerFailure -> {
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("服务异常，请稍后重试"))
                return
            }
            token == BaiduTokenRepository.Action.Failure -> {
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("鉴权失败，请稍后重试"))
                return
            }
            // Only Action.Success goes on: it is the subtype that carries the token. Any other
            // unmatched result returns silently, with Loading and Progress left posted and no
            // HideLoading.
            token !is BaiduTokenRepository.Action.Success -> {
                return
            }
            else -> Unit
        }

        // Cleared before recognition, so a failed run leaves results empty rather than holding the
        // previous run's texts.
        viewModel.results.clear()
        val (status, results) =
            withContext(Dispatchers.IO) {
                // The smart cast to Action.Success from the when above is what lets token.accessToken be
                // read here.
                Recognize().run(token.accessToken, paths)
            }
        when {
            // On Error or Photo the partial results returned are dropped; nothing is added to
            // viewModel.results.
            status == OcrRepository.TextResult.Error -> {
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("当前网络异常，请检查网络"))
            }
            status == OcrRepository.TextResult.Photo -> {
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("服务异常，请稍后重试"))
            }
            else -> {
                // Clearing again drops anything added to results while recognition ran, so the
                // list holds only this run's output.
                viewModel.results.clear()
                viewModel.results.addAll(results)
                // HideLoading is posted on success as well, before RecognitionDone or Toast, so whatever it
                // ends in the UI is ended on every path.
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
                if (viewModel.results.isNotEmpty()) {
                    // toList() hands the UI a snapshot, so later clear() or addAll() calls do not
                    // change a state already posted.
                    viewModel.mutableActions.post(PhotoPreviewViewModel.Action.RecognitionDone(viewModel.results.toList()))
                } else {
                    viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("无识别结果"))
                }
            }
        }
    }

    /**
     * Inner class, so it can reach the view model's token repository.
     */
    private inner class Token {
        suspend fun fetch(): BaiduTokenRepository.Action = viewModel.tokenRepository.fetchAccessToken()
    }

    private inner class Recognize {
        suspend fun run(token: String, list: List<String>): Pair<OcrRepository.TextResult?, List<WordsResultBean>> =
            viewModel.ocrRepository.recognizeAll(token, list, ProgressReporter(list))

        // Reports how many of the images have been processed so far.
        inner class ProgressReporter(private val list: List<String>) : (Int) -> Unit {
            // With recognizeAll the index is the count done so far. For 3 images this posts 1/3,
            // 2/3 and 3/3 after the initial 0/3.
            override fun invoke(index: Int) {
                // The index is posted as is with no check, so the range shown depends on what
                // recognize passes in.
                viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Progress(index, list.size))
            }
        }
    }
}
