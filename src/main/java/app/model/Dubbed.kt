/*
 * Pairs a dubbed-enabled flag with its text.
 */
package app.model

data class Dubbed(val isEnabled: Boolean, val text: String)
