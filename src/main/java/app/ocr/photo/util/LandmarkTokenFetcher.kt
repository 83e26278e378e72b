package app.ocr.photo.util

import app.net.api.BaiduTokenRepository
import app.ocr.photo.PhotoPreviewViewModel

/**
 * Fetches the token used for landmark recognition.
 */
suspend fun fetchLandmarkToken(viewModel: PhotoPreviewViewModel): BaiduTokenRepository.Action {
    // Returns null when no token is available.
    return viewModel.tokenRepository.fetchAccessToken()
}
