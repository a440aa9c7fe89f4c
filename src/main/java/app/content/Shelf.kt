/*
 * Models the kinds of content rows a screen can show: posters, movies, channels, crews and tags,
 * plus a fallback singleton. Every kind exposes an id, a title and a list of items. All but the
 * fallback add a tag id and a More value, and four of them also carry an extra-info flag. Each
 * class writes its own field-by-field equals, hashCode and toString, so shelves compare by value
 * and print a short kind name. A when over the sealed hierarchy can cover every kind.
 */
package app.content

import model.Item

sealed class Shelf {

    /**
     * An empty companion, which lets extension functions be declared on Shelf.Companion and called
     * as Shelf.name().
     */
    companion object;

    abstract val id: Long

    abstract val title: String

    abstract val data: List<Item>

    /**
     * Equals another PostersShelf only when all six fields match. A MoviesShelf with identical
     * fields is never equal to it, because the type check fails.
     */
    class PostersShelf(
            override val id: Long,
            val tagId: String,
            override val title: String,
            override val data: List<Item>,
            val more: More,
            val showExtraInfo: Boolean,
    ) : Shelf() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostersShelf) return false

            if (id != other.id) return false
            if (tagId != other.tagId) return false
            if (title != other.title) return false
            // Uses List equality, so the items must match in order and by their own equals.
            if (data != other.data) return false
            if (more != other.more) return false
            if (showExtraInfo != other.showExtraInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 before adding the next field, so field order matters.
            // With id 1 the seed is 1, and after tagId the result is 31 + tagId.hashCode().
            var result = id.hashCode()
            result = 31 * result + tagId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + more.hashCode()
            result = 31 * result + showExtraInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "Posters(id=$id, tagId=$tagId, title=$title, data=$data, more=$more, showExtraInfo=$showExtraInfo)"
        }
    }

    /**
     * Same fields and rules as PostersShelf; only the type check and the printed name differ.
     */
    class MoviesShelf(
            override val id: Long,
            val tagId: String,
            override val title: String,
            override val data: List<Item>,
            val more: More,
            val showExtraInfo: Boolean,
    ) : Shelf() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoviesShelf) return false

            if (id != other.id) return false
            if (tagId != other.tagId) return false
            if (title != other.title) return false
            if (data != other.data) return false
            if (more != other.more) return false
            if (showExtraInfo != other.showExtraInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + tagId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + more.hashCode()
            result = 31 * result + showExtraInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "Movies(id=$id, tagId=$tagId, title=$title, data=$data, more=$more, showExtraInfo=$showExtraInfo)"
        }
    }

    /**
     * Takes data and more before title, unlike the other shelves, so positional calls must follow
     * this order.
     */
    class ChannelsShelf(
            override val id: Long,
            val tagId: String,
            override val data: List<Item>,
            val more: More,
            override val title: String,
            val showExtraInfo: Boolean,
    ) : Shelf() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelsShelf) return false

            if (id != other.id) return false
            if (tagId != other.tagId) return false
            if (data != other.data) return false
            if (more != other.more) return false
            if (title != other.title) return false
            if (showExtraInfo != other.showExtraInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines fields in this class's own constructor order, which differs from the
            // poster, movie and crew shelves.
            var result = id.hashCode()
            result = 31 * result + tagId.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + more.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + showExtraInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "Channels(id=$id, tagId=$tagId, data=$data, more=$more, title=$title, showExtraInfo=$showExtraInfo)"
        }
    }

    /**
     * Same fields and rules as PostersShelf, printed as Crews.
     */
    class CrewsShelf(
            override val id: Long,
            val tagId: String,
            override val title: String,
            override val data: List<Item>,
            val more: More,
            val showExtraInfo: Boolean,
    ) : Shelf() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CrewsShelf) return false

            if (id != other.id) return false
            if (tagId != other.tagId) return false
            if (title != other.title) return false
            if (data != other.data) return false
            if (more != other.more) return false
            if (showExtraInfo != other.showExtraInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + tagId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + more.hashCode()
            result = 31 * result + showExtraInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "Crews(id=$id, tagId=$tagId, title=$title, data=$data, more=$more, showExtraInfo=$showExtraInfo)"
        }
    }

    /**
     * Has no title or extra-info flag in its constructor.
     */
    class TagsShelf(
            override val id: Long,
            val tagId: String,
            override val data: List<Item>,
            val more: More,
    ) : Shelf() {
        /**
         * Always empty, so it is left out of equals, hashCode and toString: it cannot differ
         * between instances.
         */
        override val title: String = ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagsShelf) return false

            if (id != other.id) return false
            if (tagId != other.tagId) return false
            if (data != other.data) return false
            if (more != other.more) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + tagId.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + more.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tags(id=$id, tagId=$tagId, data=$data, more=$more)"
        }
    }

    /**
     * The single fallback instance, with id -1, an empty title and no items.
     */
    object UnknownShelf : Shelf() {
        private const val UNKNOWN_ID : Long = -1
        private val EMPTY_MORE = More.EMPTY
        private val EMPTY_DATA = emptyList<Item>()
        private val subtitle: String = ""
        override val title: String = ""
        override val id: Long
            get() = UNKNOWN_ID
        override val data: List<Item>
            get() = EMPTY_DATA

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only this object passes the type check, so equality reduces to identity.
            if (other !is UnknownShelf) return false

            return true
        }

        override fun hashCode(): Int {
            // A fixed value is enough, because there is only one instance.
            return 653446593
        }

        override fun toString(): String {
            return "Unknown"
        }
    }

}
