/*
 * Pairs a schedule text with an icon; data class equality compares both.
 */
package app.content

internal data class Schedule(val text: String, val icon: String)
