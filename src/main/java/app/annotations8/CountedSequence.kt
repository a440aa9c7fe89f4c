/*
 * Pairs an element count with a Sequence view of the same elements.
 */
package app.annotations8

interface CountedSequence<out T> {

    val count: Int

    fun asSequence(): Sequence<T>
}
