/*
 * Adapter row for poster trailers: ItemViewFactory picks the view type from the thumb-play
 * wrapper, the items are its posterTrailers list, and equality and hash cover rowID, wrapper and
 * header.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.features.vitrine.models.MovieThumbPlayWrapper

class PosterTrailerListRow(
    private val rowID: Int?,
    val movieThumbPlayWrapper: MovieThumbPlayWrapper,
    val headerWrapper: HeaderWrapper?,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfThumbPlay(movieThumbPlayWrapper)

    override fun getItems(): List<Any> = movieThumbPlayWrapper.posterTrailers

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterTrailerListRow) return false

        if (rowID != other.rowID) return false
        if (movieThumbPlayWrapper != other.movieThumbPlayWrapper) return false
        // The header is compared even though it is not used for the view type or the items, so a
        // header edit alone breaks equality.
        if (headerWrapper != other.headerWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        // rowID 0 hashes to 0, the same as null, so those two rows can share a hash while still
        // comparing unequal.
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + movieThumbPlayWrapper.hashCode()
        result = 31 * result + (headerWrapper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PosterTrailerListRow(rowID=$rowID, movieThumbPlayWrapper=$movieThumbPlayWrapper, headerWrapper=$headerWrapper)"
    }

}
