/*
 * Treats a movie as watchable only when watch exists and its canDownload is true.
 */
package app.ui.model

fun UiMovie.isWatchable() = watch?.canDownload == true
