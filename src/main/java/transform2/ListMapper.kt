package transform2

/**
 * Maps a [List] of inputs to a [List] of outputs.
 */
fun interface ListMapper<I, O> {
	/**
	 * This contract does not tie output size or order to the input.
	 */
	fun transformList(input: List<I>): List<O>
}
