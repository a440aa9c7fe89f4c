/*
 * Adapter row of movie thumbnails: the view type comes from ItemViewFactory's thumbnail case, the
 * items are the wrapper's movies, and equality covers rowID, wrapper and the optional header.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.features.vitrine.models.MovieThumbnailWrapper

class MovieListRow(
    private val rowID: Int?,
    val movieThumbnailWrapper: MovieThumbnailWrapper,
    val headerWrapper: HeaderWrapper?,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfThumbnail(movieThumbnailWrapper)

    override fun getItems(): List<Any> = movieThumbnailWrapper.movies

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovieListRow) return false

        if (rowID != other.rowID) return false
        if (movieThumbnailWrapper != other.movieThumbnailWrapper) return false
        // headerWrapper takes part in equality even though neither getViewType nor getItems reads
        // it, so a change to the header alone makes two rows unequal.
        if (headerWrapper != other.headerWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, rowID null, wrapper hash 5 and header null give (31*0+5)*31+0 = 155.
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + movieThumbnailWrapper.hashCode()
        result = 31 * result + (headerWrapper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MovieListRow(rowID=$rowID, movieThumbnailWrapper=$movieThumbnailWrapper, headerWrapper=$headerWrapper)"
    }

}
