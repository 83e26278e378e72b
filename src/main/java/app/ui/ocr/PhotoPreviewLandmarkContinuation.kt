package app.ui.ocr

import app.net.api.BaiduTokenRepository
import app.ocr.photo.PhotoPreviewViewModel

/** Body of the suspend lambda in [PhotoPreviewViewModel.startLandmarkRecognition]: asks the repository with the token of the successful result. */
private class PhotoPreviewLandmarkContinuation(
    private val viewModel: PhotoPreviewViewModel,
    private val result: BaiduTokenRepository.Action.Success,
    private val text: String,
) {
    /**
     * Runs only with a Success result; its access token goes to recognizeLandmark as the first argument and
     * the text as the second.
     */
    suspend fun run() =
        viewModel.ocrRepository.recognizeLandmark(result.accessToken, text)
}

/** Landmark recognition of the picture at path with the token. */
internal suspend fun recognizeLandmarkAt(viewModel: PhotoPreviewViewModel, tokenResult: BaiduTokenRepository.Action.Success, path: String) =
    PhotoPreviewLandmarkContinuation(viewModel, tokenResult, path).run()
