package app.ui.shell

import app.main.core.feature.ocr.agreement.SplashScreenViewModel
import app.net.api.repository.shell.AgreementUrlRepository

/** Body of the splash's prefetch coroutine: asks the repository; on failure, posts a Loading state with its message (shown as a toast). */
suspend fun prefetchData(splash: SplashScreenViewModel) {
        // Only Failed reaches the state, carrying its message; Success finishes without one.
        when (val result = splash.repository.fetchAndCache()) {
            is AgreementUrlRepository.Action.Failed -> {
                splash.liveData.postValue(SplashScreenViewModel.State.Loading(result.message))
                return
            }
            is AgreementUrlRepository.Action.Success -> Unit
        }
}
