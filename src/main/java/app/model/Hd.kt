/*
 * Pairs an HD-enabled flag with its text.
 */
package app.model

data class Hd(val isEnabled: Boolean, val text: String)
