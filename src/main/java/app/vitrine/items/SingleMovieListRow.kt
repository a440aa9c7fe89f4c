/*
 * Adapter row for a single movie: ItemViewFactory picks the view type from the wrapper, and
 * equality and hash cover rowID and the wrapper.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.SingleMovieWrapper

class SingleMovieListRow(
    private val rowID: Int?,
    val singleMovieWrapper: SingleMovieWrapper,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfSingleMovie(singleMovieWrapper)

    /**
     * Always empty: the movie stays in singleMovieWrapper, which getViewType passes to the
     * factory.
     */
    override fun getItems(): List<Any> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleMovieListRow) return false

        if (rowID != other.rowID) return false
        if (singleMovieWrapper != other.singleMovieWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, rowID 4 with wrapper hash 7 hashes to 31*4+7 = 131.
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + singleMovieWrapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleMovieListRow(rowID=$rowID, singleMovieWrapper=$singleMovieWrapper)"
    }

}
