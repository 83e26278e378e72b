package app.ocr.photo.util

import app.net.api.AgreementRepository
import app.ocr.photo.PhotoPreviewViewModel

/**
 * Fetches the token used for landmark recognition.
 */
suspend fun LandmarkTokenFetcher(viewModel: PhotoPreviewViewModel): AgreementRepository.Action {
    // Returns null when no token is available.
    return viewModel.tokenRepository.fetchAccessToken()
}
