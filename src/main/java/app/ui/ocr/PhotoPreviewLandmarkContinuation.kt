package app.ui.ocr

import app.net.api.BaiduTokenRepository
import app.ocr.photo.PhotoPreviewViewModel

/** Тело suspend-лямбды из [PhotoPreviewViewModel.startLandmarkRecognition]: запрос к репозиторию по значению успешного результата. */
private class PhotoPreviewLandmarkContinuation(
    private val viewModel: PhotoPreviewViewModel,
    private val result: BaiduTokenRepository.Action.Success,
    private val text: String,
) {
    /**
     * Runs only with a Success result; its value goes to translateText as the first argument and
     * the text as the second.
     */
    suspend fun run() =
        viewModel.ocrRepository.recognizeLandmark(result.accessToken, text)
}

/** Landmark recognition of the picture at path with the token. */
internal suspend fun LandmarkRecognizer(viewModel: PhotoPreviewViewModel, tokenResult: BaiduTokenRepository.Action.Success, path: String) =
    PhotoPreviewLandmarkContinuation(viewModel, tokenResult, path).run()
