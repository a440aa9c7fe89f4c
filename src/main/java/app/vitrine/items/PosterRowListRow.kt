/*
 * Adapter row of poster bricks: the view type comes from ItemViewFactory's poster-brick case, the
 * items are the posterBricks list, and equality covers rowID, wrapper and header.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.features.vitrine.models.PosterBrickWrapper

class PosterRowListRow(
    private val rowID: Int?,
    val posterBrickWrapper: PosterBrickWrapper,
    val headerWrapper: HeaderWrapper?,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfPosterBrick(posterBrickWrapper)

    override fun getItems(): List<Any> = posterBrickWrapper.posterBricks

    /**
     * Compares the same fields that hashCode below combines, so equal rows always get equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterRowListRow) return false

        if (rowID != other.rowID) return false
        if (posterBrickWrapper != other.posterBrickWrapper) return false
        if (headerWrapper != other.headerWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + posterBrickWrapper.hashCode()
        // A null header adds 0; for example, rowID 2, wrapper hash 0 and no header give
        // (31*2+0)*31 = 1922.
        result = 31 * result + (headerWrapper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PosterRowListRow(rowID=$rowID, posterBrickWrapper=$posterBrickWrapper, headerWrapper=$headerWrapper)"
    }

}
