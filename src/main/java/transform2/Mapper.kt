package transform2

/**
 * [Mapper] only has virtue of [Mapper.map]
 * returns a single data.
 * If want's to operate on [List],
 * It should be done by custom iteration method.
 */
fun interface Mapper<I, O> {
	/**
	 * A fun interface, so a Kotlin lambda can implement it.
	 */
	fun map(input: I): O
}
