/*
 * Immutable list held in a single array of at most 32 elements, with no trie. Reads go straight to
 * the array. addAll copies into a larger array while the result still fits in 32 elements, and
 * otherwise hands the work to a builder that can grow a trie.
 */
package immutable.list

import immutable.AlignmentSpec
import immutable.ImmutableList
import immutable.internal.assert
import immutable.internal.checkElementIndex
import immutable.internal.checkPositionIndex

internal class ImmutableLeafList<out E>(
	private val buffer: Array<Any?>,
) :
	AbstractImmutableList<E>(),
	AlignmentSpec<E> {
	init {
		assert(buffer.size <= 32)
	}

	override val size: Int
		get() = buffer.size

	override fun indexOf(element: @UnsafeVariance E): Int {
		return buffer.indexOf(element)
	}

	override fun lastIndexOf(element: @UnsafeVariance E): Int {
		return buffer.lastIndexOf(element)
	}

	override fun listIterator(index: Int): ListIterator<E> {
		checkPositionIndex(index, size)
		return LeafListIterator(buffer, index, size)
	}

	override fun addAll(elements: Collection<@UnsafeVariance E>): ImmutableList<E> {
		// For example, 30 elements plus 2 fit and give a new 32-slot leaf, while 30 plus 3 go
		// through the builder.
		if (size + elements.size <= 32) {
			val newBuffer = buffer.copyOf(size + elements.size)
			var index = size
			elements.forEach { element ->
				newBuffer[index++] = element
			}
			return ImmutableLeafList(newBuffer)
		} else {
			val builder = builder()
			builder.addAll(elements)
			return builder.build()
		}
	}

	override fun builder(): ImmutableList.Builder<E> {
		// The builder starts with this array as its tail and an empty trie.
		return ImmutableListBuilder(
			immutableList = this,
			rootBuffer = null,
			buffer = buffer,
			rootShift = 0,
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun get(index: Int): E {
		checkElementIndex(index, size)
		return buffer[index] as E
	}

	companion object {
		private val EMPTY = ImmutableLeafList<Nothing>(emptyArray())

		fun <E> empty(): ImmutableLeafList<E> {
			@Suppress("UNCHECKED_CAST")
			return EMPTY as ImmutableLeafList<E>
		}
	}
}
