/*
 * Functional interface that produces one output from two inputs of different types.
 */
package transform2

fun interface BinaryTransform<I, J, O> {
	fun combine(input: I, input1: J): O
}
