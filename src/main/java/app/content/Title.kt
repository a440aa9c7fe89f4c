/*
 * Holds a Persian and an English title, serves as its own Titled value, and shows the Persian text
 * when it is present.
 */
package app.content

import model.Titled

class Title(val persian: String, val english: String) : Titled {

    /**
     * English defaults to empty, so display then always returns the Persian text.
     */
    constructor(persian: String) : this(persian, "")

    override val title: Title
        get() = this

    /**
     * Only an exactly empty Persian string falls back: Title("", "Abc") displays Abc, while
     * Title(" ", "Abc") displays a single space.
     */
    val display get() = if (persian.isEmpty()) english else persian

    companion object {
        /**
         * EMPTY and the private NONE are separate objects but equal by value.
         */
        val EMPTY = Title("", "")
        private val NONE = Title("", "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Title) return false

        if (persian != other.persian) return false
        if (english != other.english) return false

        return true
    }

    override fun hashCode(): Int {
        var result = persian.hashCode()
        result = 31 * result + english.hashCode()
        return result
    }

    override fun toString(): String {
        return "Title(persian=$persian, english=$english)"
    }
}
