/*
 * Movie content item that keeps its constructor values in wrapped form and unwraps them on every
 * read. The id comes from ContentId, the title from the inner Title, the cover art from its result
 * and the click action from resolve. Equality and hashing compare only these four unwrapped
 * values, so desc, duration, logo and isNew never affect comparison.
 */
package app.content

import model.CategoryItem2
import model.Fetcher
import model.Identifiable
import model.Titled

class Movie(
    id: ContentId,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction,
    private val desc: String = "",
    private val durationSeconds: Long = 0L,
    private val movieLogo: String = "",
    private val isNew: Boolean = false,
) : Content, CategoryItem2, Fetcher, Titled, HasCoverArt, Identifiable {
    private val rawClickAction = clickAction
    private val rawCoverArt = coverArt
    private val rawTitle = title
    private val rawId = id

    override val id: String
        get() = rawId.id

    override val title: Title
        get() = rawTitle.title

    override val coverArt: CoverArt
        get() = rawCoverArt.result

    val clickAction: ClickAction
        get() =
            rawClickAction.resolve()

    override fun equals(other: Any?): Boolean {
        return other is Movie
                && other.id == id
                && other.title == title
                && other.coverArt == coverArt
                && other.clickAction == clickAction
    }

    /**
     * Combines the same four values that equals compares, so equal movies get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + coverArt.hashCode()
        result = 31 * result + clickAction.hashCode()
        return result
    }

    override fun toString(): String {
        // Title and cover art follow the inherited toString output directly, with no separator
        // between them.
        return super.toString() + "title=$title, coverArt=$coverArt"
    }
}
