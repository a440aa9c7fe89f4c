/*
 * Holds a title with a list of untyped, nullable items; EMPTY has neither.
 */
package app.model

data class Recommendations(val title: String, val items: List<Any?>) {
    companion object {
        val EMPTY = Recommendations("", emptyList())
    }
}
