/*
 * Builds one card from a separate id, title, cover art and click action, and forwards each
 * accessor to its source on every call instead of storing the value. Equality and hashing go
 * through those same accessors, so two cards match when their sources currently yield equal
 * values.
 */
package app.content

import model.CategoryItem2
import model.Fetcher
import model.Identifiable
import model.Titled

class ContentCard(
    id: ContentId,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction,
) : CardSpec, CategoryItem2, Fetcher<CoverArt>, Titled, Identifiable {
    private val clickActionSource = clickAction
    private val coverArtSource = coverArt
    private val titleSource = title
    private val contentId = id

    override fun getResult() = coverArtSource.getResult()

    /**
     * Resolved again on each read, so equals and hashCode see whatever the action resolves to at
     * that moment.
     */
    override val clickAction: ClickAction
        get() = clickActionSource.resolve()

    override fun getId() = contentId.getId()

    override fun getTitle() = titleSource.getTitle()

    override fun equals(other: Any?): Boolean {
        return when {
            other is ContentCard -> {
                when {
                    (other.getId() != getId()) -> false
                    (other.getTitle() != getTitle()) -> false
                    (other.getResult() != getResult()) -> false
                    (other.clickAction != clickAction) -> false
                    else -> true
                }
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same four values that equals compares, in the same order, so equal cards get
        // equal hashes.
        var result = getId().hashCode()
        result = 31 * result + getTitle().hashCode()
        result = 31 * result + getResult().hashCode()
        result = 31 * result + clickAction.hashCode()
        return result
    }
}
