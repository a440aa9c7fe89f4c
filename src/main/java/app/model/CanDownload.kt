/*
 * Pairs a download-enabled flag with its text.
 */
package app.model

data class CanDownload(val isEnabled: Boolean, val text: String)
