package transform2

/**
 * Transforms a whole [List] of inputs into a [List] of outputs.
 */
fun interface ListTransform<I, O> {
	/**
	 * Works on the whole list, so the output length need not match the input.
	 */
	fun transform(input: List<I>): List<O>
}
