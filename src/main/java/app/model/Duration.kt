/*
 * Keeps a duration both as text and as an integer value.
 */
package app.model

data class Duration(val text: String, val value: Int)
