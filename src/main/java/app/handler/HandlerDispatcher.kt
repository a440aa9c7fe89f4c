package app.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Main dispatcher backed by an Android [android.os.Handler].
 */
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {

    /**
     * The immediate dispatcher.
     *
     * @return [HandlerDispatcher] instance of the dispatcher.
     */
    abstract override val immediate: HandlerDispatcher
}
