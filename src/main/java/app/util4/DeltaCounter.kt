/*
 * Mutable counter that accumulates added deltas; negative inputs decrease it, overflow wraps.
 */
package app.util4

data class DeltaCounter(var count: Int = 0) {
    fun add(i: Int) {
        count += i
    }
}
