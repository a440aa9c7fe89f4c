package immutable.list

import java.util.NoSuchElementException

/**
 * Iterates over the elements stored in the leaves of a trie.
 *
 * @param root The root array of the trie.
 * @param index The starting index for the iterator.
 * @param size The number of elements stored in the trie.
 * @param height The height of the trie.
 */
internal class TrieIterator<E>(
	root: Array<Any?>,
	index: Int,
	size: Int,
	height: Int,
) : PersistentListIteratorBase<E>(
	index = index,
	size = size,
) {

	private var depth = height
	/**
	 * path[i] is the node at level i on the way to the current leaf, and path[depth - 1] is the
	 * leaf itself.
	 */
	private var path = arrayOfNulls<Any>(height)
	private var atEnd: Boolean = index == size

	init {
		path[0] = root
		// When positioned after the last element, the path leads to the last leaf
		fillPath(index - if (atEnd) 1 else 0, 1)
	}

	private fun currentElement(): E {
		// The low 5 bits select the slot in a 32-wide leaf, so index 37 gives slot 5.
		val indexSeg: Int = index and 0x1f
		@Suppress("UNCHECKED_CAST")
		return (path[depth - 1] as Array<E>)[indexSeg]
	}

	private fun fillPath(
		index: Int,
		_startDepth: Int,
	) {
		// The shift for level _startDepth. With depth 3 and start 1, the shifts are 10 and then 5.
		var shift = 5 * (depth - _startDepth)
		for (i in _startDepth until depth) {
			@Suppress("UNCHECKED_CAST")
			path[i] = (path[i - 1] as Array<Any?>)[indexSegment(index, shift)]
			shift -= 5
		}
	}

	/**
	 * Refreshes the levels of [path] whose index segments wrapped around to [lastSegment].
	 */
	private fun rewindPath(lastSegment: Int) {
		var shift = 0
		// Counts the low segments that wrapped. Moving to index 64 wraps only the leaf segment, so
		// just path[depth - 1] is refilled.
		while (indexSegment(index, shift) == lastSegment) {
			shift += 5
		}

		if (shift > 0) {
			val level = depth - 1 - shift / 5
			fillPath(index, level + 1)
		}
	}

	fun reset(
		root: Array<Any?>,
		index: Int,
		size: Int,
		height: Int,
	) {
		setIndex(index)
		setSize(size)
		depth = height
		// The array only grows. depth marks the part in use.
		if (path.size < height) {
			path = arrayOfNulls(height)
		}
		path[0] = root
		atEnd = index == size
		fillPath(index - if (atEnd) 1 else 0, 1)
	}

	override fun next(): E {
		if (!hasNext()) throw NoSuchElementException()

		val e = currentElement()
		setIndex(index + 1)

		when {
			// No leaf exists past the last element, so the path stays on the last leaf.
			index == size -> atEnd = true
			else -> rewindPath(0)
		}
		return e
	}

	override fun previous(): E {
		if (!hasPrevious()) throw NoSuchElementException()
		setIndex(index - 1)

		when {
			// At the end the path already leads to the last leaf, so stepping back needs no
			// refill.
			atEnd -> atEnd = false
			else -> rewindPath(31)
		}

		return currentElement()
	}
}
