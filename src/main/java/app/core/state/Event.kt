/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled call returns it and sets
 * a flag, and later calls return null. Equality and hash include that flag, so an event stops
 * equalling an unconsumed copy once it is read.
 */
package app.core.state

open class Event<out T>(private val content: T) {

    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Event<*>
        if (content != other.content) return false
        if (handled != other.handled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + handled.hashCode()
        return result
    }
}
