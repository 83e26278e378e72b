package app.ui.ocr

import app.net.api.AgreementRepository

/** Тело suspend-лямбды из [PhotoPreviewViewModel.startLandmarkRecognition]: запрос к репозиторию по значению успешного результата. */
private class PhotoPreviewLandmarkContinuation(
    private val viewModel: PhotoPreviewViewModel,
    private val result: AgreementRepository.Result.Success,
    private val text: String,
) {
    /**
     * Runs only with a Success result; its value goes to translateText as the first argument and
     * the text as the second.
     */
    suspend fun run() =
        viewModel.repository.translateText(result.value, text)
}
