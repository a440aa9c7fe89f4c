/*
 * Functional interface that converts a single input value into one output.
 */
package transform2

fun interface DataMapper<Input, Output>{

	fun apply(input: Input): Output
}
