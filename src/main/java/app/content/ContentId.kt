/*
 * Wraps a string identifier as an Identifiable that is compared by its content.
 */
package app.content

import model.Identifiable

data class ContentId(private val identifier: String) : Identifiable {
    override val id: String
        get() = identifier

    /**
     * For example, ContentId("a") prints as Id(identifier=a).
     */
    override fun toString(): String = "Id(identifier=$identifier)"

    companion object {
        val EMPTY = ContentId("")
        val MORE_ID = ContentId("MoreId")
    }
}
