package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Base view model: runs coroutines in the view model's scope, cancelled when it is cleared. */
open class ScopedViewModel : ViewModel() {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    companion object {
        // Lets Java callers write ScopedViewModel.launch(vm, block) without going through
        // Companion.
        @JvmStatic
        fun launch(receiver: ScopedViewModel, block: suspend CoroutineScope.() -> Unit): Job =
            receiver.launch(block)
    }
}
