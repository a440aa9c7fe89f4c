package app.core.state

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnconsumedContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnconsumedContent: (T) -> Unit) :
    Observer<Event<T>?> {
    /**
     * A null event is ignored.
     */
    override fun onChanged(value: Event<T>?) {
        onEvent(value)
    }

    fun onEvent(event: Event<T>?) {
        // A null content value is never delivered, since let runs only on non-null values.
        event?.getContentIfNotHandled()?.let {
            onEventUnconsumedContent.invoke(it)
        }
    }
}
