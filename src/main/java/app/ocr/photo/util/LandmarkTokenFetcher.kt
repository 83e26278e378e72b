package app.ocr.photo.util

/**
 * Fetches the token used for landmark recognition.
 */
suspend fun LandmarkTokenFetcher(viewModel: PhotoPreviewViewModel): String? {
    // Returns null when no token is available.
    return viewModel.translateRepository.api.fetchToken()
}
