/*
 * Posts the feedback fields through the view model's repository and reports progress as actions
 * sent to its action holder: a confirm action first, then one action chosen by the request's
 * result. Because submit suspends, it must run inside a coroutine.
 */
package com.example.scan.app.ui.mine

import app.net.api.FeedbackApiRepository
import app.ui.base.common.mine.settings.FeedbackViewModel

/**
 * 意见反馈提交协程操作
 */
class FeedbackSubmitCoroutine(
    private val feedbackState: FeedbackViewModel,
    private val fields:Map<String,String>,
) {
    /**
     * 提交反馈：先发出加载状态，再按提交结果更新状态
     */
    suspend fun submit(){
        // Sent before the request starts, so observers receive the confirm action before any
        // result action.
        feedbackState.actionHolder.send(FeedbackViewModel.Action.Confirm.INSTANCE)
        when (feedbackState.repository.postFeedback(fields)) {
            is FeedbackApiRepository.Action.Success -> {
                feedbackState.actionHolder.send(FeedbackViewModel.Action.Dismiss.INSTANCE)
            }
            FeedbackApiRepository.Action.NetworkFailure -> {
                feedbackState.actionHolder.send(FeedbackViewModel.Action.NetworkFailure.INSTANCE)
            }
            FeedbackApiRepository.Action.ServerFailure -> {
                feedbackState.actionHolder.send(FeedbackViewModel.Action.Failure.INSTANCE)
            }
            // Only this failure carries its own user-facing text, shown as a toast.
            FeedbackApiRepository.Action.Failure -> {
                feedbackState.actionHolder.send(FeedbackViewModel.Action.Toast("提交失败，请稍后重试"))
            }
        }
    }
}
