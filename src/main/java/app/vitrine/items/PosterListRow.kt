/*
 * Adapter row for movie theater posters: ItemViewFactory picks the view type from the theater
 * wrapper, the items are its movieTheaters list, and equality compares rowID, wrapper and header.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.features.vitrine.models.MovieTheaterWrapper

class PosterListRow(
    private val rowID: Int?,
    val movieTheaterWrapper: MovieTheaterWrapper,
    val headerWrapper: HeaderWrapper?,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfTheater(movieTheaterWrapper)

    override fun getItems(): List<Any> = movieTheaterWrapper.movieTheaters

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterListRow) return false

        // A null rowID equals only another null rowID, because != compares the Int? values.
        if (rowID != other.rowID) return false
        if (movieTheaterWrapper != other.movieTheaterWrapper) return false
        if (headerWrapper != other.headerWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, rowID 1, wrapper hash 4 and header hash 2 give (31*1+4)*31+2 = 35*31+2 =
        // 1087.
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + movieTheaterWrapper.hashCode()
        result = 31 * result + (headerWrapper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PosterListRow(rowID=$rowID, movieTheaterWrapper=$movieTheaterWrapper, headerWrapper=$headerWrapper)"
    }

}
