/*
 * Mutable list iterator over an ImmutableListBuilder whose elements sit in a trie under
 * rootBuffer, followed by a tail buffer. Positions inside the trie are read through a
 * TrieIterator, and later positions come from the tail buffer. Each edit goes through the builder,
 * after which the iterator copies back the size and modCount and rebuilds its trie cursor.
 */
package immutable.list

import java.util.ConcurrentModificationException

internal class BuilderListIterator<E>(
	private val builder: ImmutableListBuilder<E>,
	index: Int,
) : PersistentListIteratorBase<E>(
	index = index,
	size = builder.size,
),
	MutableListIterator<E> {

	private var trieIterator: TrieIterator<E>? = null
	private var modCount = builder.modCount
	/**
	 * Holds the index returned by the last next or previous call, or -1 after an add or remove; -1
	 * blocks both remove and set.
	 */
	private var lastIndex = -1

	init {
		updateTrieIterator()
	}

	private fun checkForComodification() {
		if (modCount != builder.modCount) throw ConcurrentModificationException()
	}

	private fun checkCanRemove() {
		if (lastIndex == -1) throw IllegalStateException()
	}

	private fun resetAfterModification() {
		setSize(builder.size)
		modCount = builder.modCount
		lastIndex = -1
		updateTrieIterator()
	}

	private fun updateTrieIterator() {
		val rootBuffer = builder.rootBuffer
		if (rootBuffer == null) {
			trieIterator = null
			return
		}

		val rootSize = rootSizeFor(builder.size)
		// When the cursor is in the tail, the trie cursor is parked at the end of the trie.
		val rootIndex = index.coerceAtMost(rootSize)
		// Each trie level uses 5 index bits, so a root shift of 10 gives a height of 3.
		val height = builder.rootShift / 5 + 1
		val iterator = trieIterator
		if (iterator == null) {
			trieIterator = TrieIterator(rootBuffer, rootIndex, rootSize, height)
		} else {
			iterator.reset(
				root = rootBuffer,
				index = rootIndex,
				size = rootSize,
				height = height,
			)
		}
	}

	override fun add(element: E) {
		checkForComodification()
		builder.add(index, element)
		setIndex(index + 1)
		resetAfterModification()
	}

	override fun next(): E {
		checkForComodification()
		checkHasNext()
		lastIndex = index
		val iterator = trieIterator
		if (iterator == null) {
			@Suppress("UNCHECKED_CAST")
			val buffer = builder.buffer
			setIndex(index + 1)
			return buffer[lastIndex] as E
		} else if (iterator.hasNext()) {
			setIndex(index + 1)
			return iterator.next()
		} else {
			@Suppress("UNCHECKED_CAST")
			val buffer = builder.buffer
			setIndex(index + 1)
			// Past the trie, the tail buffer is indexed relative to the trie size: with 64 trie
			// elements, list index 70 reads tail slot 6.
			return buffer[lastIndex - iterator.size] as E
		}
	}

	override fun previous(): E {
		checkForComodification()
		checkHasPrevious()
		lastIndex = index - 1
		val iterator = trieIterator
		if (iterator == null) {
			@Suppress("UNCHECKED_CAST")
			val buffer = builder.buffer
			setIndex(index - 1)
			return buffer[lastIndex] as E
		} else if (index > iterator.size) {
			@Suppress("UNCHECKED_CAST")
			val buffer = builder.buffer
			setIndex(index - 1)
			return buffer[index - iterator.size] as E
		} else {
			setIndex(index - 1)
			return iterator.previous()
		}
	}

	override fun remove() {
		checkForComodification()
		checkCanRemove()
		builder.removeAt(lastIndex)
		if (lastIndex < index) {
			setIndex(lastIndex)
		}
		resetAfterModification()
	}

	override fun set(element: E) {
		checkForComodification()
		checkCanRemove()
		builder[lastIndex] = element
		modCount = builder.modCount
		updateTrieIterator()
	}
}
