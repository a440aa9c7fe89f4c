/*
 * Sealed root of all click actions, each of which is also a CategoryItem2, and resolve returns the
 * action itself unless a subclass overrides it.
 */
package app.content

import model.CategoryItem2

sealed class ClickAction : CategoryItem2 {
    open fun resolve(): ClickAction = this

    object NoAction : ClickAction() {
        private val DEFAULT_ICON: CoverArt = CoverArt.empty
        /**
         * Equality depends only on the type, so every NoAction reference compares equal.
         */
        override fun equals(other: Any?) = other is NoAction
        /**
         * A fixed hash stays consistent with the type-only equality.
         */
        override fun hashCode() = 743510745
        override fun toString() = "Nothing"
    }

    data class Exit(val icon: CoverArt = CoverArt.empty) : ClickAction()

    data class BookmarkToggle(val toggleUrl: String) : ClickAction() {
        /**
         * This is declared in the body, so it is left out of equals, hashCode and toString.
         */
        val icon: CoverArt = CoverArt.empty
        override fun toString(): String {
            return "Bookmark(toggleUrl=$toggleUrl)"
        }
    }
}
