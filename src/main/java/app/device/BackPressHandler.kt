/*
 * false means the page did not handle the press, leaving it to the caller.
 */
package app.device

/**
 * A page that may handle the back press itself; true when it did.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
