package app.ui.shell

/** Тело корутины из [SplashViewModel.onStart]: запрос к репозиторию, при ошибке — действие с её сообщением. */
private class SplashOnStartContinuation(
    private val splash: SplashViewModel,
) {
    suspend fun run() {
        // Only Failed reaches the action callback, carrying its message; Empty and Success both
        // finish without invoking any action.
        when (val result = splash.repository.fetch()) {
            is SplashRepository.Result.Failed -> {
                splash.actionCallback.invoke(SplashViewModel.Action.Failed(result.message))
                return
            }
            SplashRepository.Result.Empty -> return
            is SplashRepository.Result.Success -> Unit
        }
    }
}
