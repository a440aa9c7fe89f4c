/*
 * Callback interface for paged loading in which every method defaults to a no-op, so implementers
 * override only what they need. The nested PageStateListenerDefaults object repeats these
 * callbacks as empty functions that take the listener as a parameter, and adds onLoadFailedMessage
 * and onPageIndexChanged, which the interface itself lacks; none of these functions call the
 * listener.
 */
package app.pages

import app.core.state.StringResource

interface PageStateListener {
    fun onLoadStarted() {}

    fun onLoadFailed(msg: StringResource) {}

    fun onLoadFinished() {}

    fun onLoginIssue() {}

    fun onAllPagesLoaded() {}

    fun onAllPagesReset() {}

    object PageStateListenerDefaults {
        fun onLoadStarted(listener: PageStateListener) {
        }

        fun onLoadFailedMessage(
            listener: PageStateListener,
            msg: String,
        ) {
        }

        fun onLoadFailed(
            listener: PageStateListener,
            msg: StringResource,
        ) {
        }

        fun onLoadFinished(listener: PageStateListener) {
        }

        fun onPageIndexChanged(
            listener: PageStateListener,
            index: Int,
        ) {
        }

        fun onLoginIssue(listener: PageStateListener) {
        }

        fun onAllPagesLoaded(listener: PageStateListener) {
        }

        fun onAllPagesReset(listener: PageStateListener) {
        }

        fun showListEmptyView(
            listener: PageStateListener,
            emptyStateDrawableRes: Int,
        ) {
        }
    }

    fun showListEmptyView(emptyStateDrawableRes: Int = 0) {}
}
