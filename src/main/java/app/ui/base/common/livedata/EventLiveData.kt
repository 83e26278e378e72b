package app.ui.base.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData of one-shot events: each value sent reaches the screen once, and a screen that
 * subscribes anew does not get the last one again.
 */
open class EventLiveData<T> : MutableLiveData<EventLiveData.Event<T>>() {

    /** Sends on the main thread. */
    fun send(value: T) {
        setValue(Event(value))
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Event<T>>) {
        super.observe(owner) { event ->
            if (!event.handled) {
                observer.onChanged(event)
                // Marked after delivery, so an observer that throws leaves the event unhandled.
                event.handled = true
            }
        }
    }

    /** One sent value; handled once an observer has had it. */
    class Event<T>(val value: T) {
        /**
         * Only code in this module can mark an event handled.
         */
        var handled = false
            internal set

        /** The value while it has not been handled yet, else null. */
        val cache: T?
            get() = if (handled) null else value
    }
}
