/*
 * Wraps an immutable list of comments whose elements may be null; DEFAULT holds an empty
 * persistent list.
 */
package app.detail

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UiComments(
    val items: ImmutableList<UiComment?> ) {
    companion object {
        val DEFAULT = UiComments(items = persistentListOf())

    }
}
