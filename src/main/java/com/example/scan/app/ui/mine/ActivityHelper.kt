package com.example.scan.app.ui.mine

/**
 * 意见反馈提交协程操作
 */
class ActivityHelper(
    private val feedbackState: FeedbackViewModel,
    private val fields:Map<String,String>,
) {
    /**
     * 提交反馈：先发出加载状态，再按提交结果更新状态
     */
    suspend fun submit(){
        // Loading is posted before the suspending call, so observers show progress for the whole
        // request.
        feedbackState.state.post(FeedbackViewModel.SubmitState.Loading)
        // Every result kind maps to exactly one posted state, so the screen always leaves Loading.
        when (feedbackState.repository.submit(fields)) {
            is FeedbackRepository.SubmitResult.Success -> {
                feedbackState.state.post(FeedbackViewModel.SubmitState.Success)
            }
            FeedbackRepository.SubmitResult.NetworkError -> {
                feedbackState.state.post(FeedbackViewModel.SubmitState.NetworkError)
            }
            FeedbackRepository.SubmitResult.ServerError -> {
                feedbackState.state.post(FeedbackViewModel.SubmitState.ServerError)
            }
            FeedbackRepository.SubmitResult.Failure -> {
                // Failure carries no detail, so a fixed retry message is shown.
                feedbackState.state.post(FeedbackViewModel.SubmitState.Error("提交失败，请稍后重试"))
            }
        }
    }
}
