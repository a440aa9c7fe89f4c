/*
 * Builds the argument that opens the detail screen from the many models a user can pick a title
 * from. Only uid is required, and the name and the three thumbnail sizes are optional. Each from
 * overload copies one source model's id, title and image URLs into this shape. Most overloads
 * force the source id with !!, so a null id throws when the argument is built, not later on the
 * detail screen.
 */
package com.melvonex.app.features.detail

import android.os.Parcelable

import app.content.Detail
import app.download.DownloadItem

import com.melvonex.app.features.search.SearchItem
import com.melvonex.app.features.vitrine.models.Pic
import com.melvonex.app.models.entities.CategoryItem
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.NewMovie


import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can travel in a Bundle. Every field,
 * including the nested Thumbnail, must stay parcelable.
 */
@Parcelize
data class DetailArg(
    val uid: String,
    val movieName: String? = "",
    val thumbnail: Thumbnail? = null,
    val utmSource: String? = null,
    val tracker: String? = null,
) : Parcelable {

    /**
     * Each size is optional, so a source with only one image still gives a usable Thumbnail.
     */
    @Parcelize
    data class Thumbnail(
        val small: String? = null,
        val medium: String? = null,
        val big: String? = null,
    ) : Parcelable {

        // Prefers the smallest image that is present
        fun getAvailableThumb(): String? = small ?: medium ?: big

        companion object {

            /**
             * Only medium is set from the theater picture, so getAvailableThumb returns that URL
             * because small is null.
             */
            fun from(pic: Pic) = Thumbnail(
                medium = pic.theaterPic.url
            )

            /**
             * A single cover URL becomes the medium size, which getAvailableThumb then returns.
             */
            fun of(cover: String) = Thumbnail(medium = cover)
        }
    }

    /**
     * Returns null when there is no Thumbnail, or when all three of its sizes are null.
     */
    fun getAvailableThumb() = thumbnail?.getAvailableThumb()

    companion object {

        // Only the uid is given, so movieName keeps its default of an empty string, while
        // thumbnail, utmSource and tracker stay null.
        fun from(uid: String): DetailArg {
            return DetailArg(uid)
        }

        // The download's file name serves as the uid, and a null name throws here.
        fun from(downloadFileModel: DownloadItem): DetailArg {
            return DetailArg(uid = downloadFileModel.fileName!!)
        }

        fun from(movie: NewMovie): DetailArg {
            return DetailArg(
                uid = movie.uid!!,
                movieName = movie.movie_title,
                thumbnail = Thumbnail(
                    small = movie.movie_img_s,
                    medium = movie.movie_img_m,
                    big = movie.movie_img_b,
                ),
            )
        }

        fun from(movie: ListDataItem.Movie): DetailArg {
            return DetailArg(
                uid = movie.uid!!,
                movieName = movie.movie_title,
                thumbnail = Thumbnail(
                    small = movie.movie_img_s,
                    medium = movie.movie_img_m,
                    big = movie.movie_img_b,
                ),
            )
        }

        // When pic is null, a Thumbnail is still created with all sizes null, so getAvailableThumb
        // returns null rather than the argument having no thumbnail at all.
        fun from(movie: ListDataItem.MovieThumbnail): DetailArg {
            return DetailArg(
                uid = movie.uid!!,
                movieName = movie.movie_title,
                thumbnail = Thumbnail(
                    small = movie.pic?.small,
                    medium = movie.pic?.medium,
                    big = movie.pic?.big,
                ),
            )
        }

        fun from(movie: OtherEpisodesInfo.OtherEpisodeItem): DetailArg {
            return DetailArg(
                uid = movie.uid!!,
                movieName = movie.movie_title,
                thumbnail = Thumbnail(
                    small = movie.pic?.small,
                    medium = movie.pic?.medium,
                    big = movie.pic?.big,
                ),
            )
        }

        fun from(searchItem: SearchItem): DetailArg {
            return DetailArg(
                uid = searchItem.uid!!,
                movieName = searchItem.movie_title,
                thumbnail = Thumbnail(
                    small = searchItem.pic?.small,
                    medium = searchItem.pic?.medium,
                    big = searchItem.pic?.big,
                ),
            )
        }

        fun from(categoryItem: CategoryItem): DetailArg {
            return DetailArg(
                uid = categoryItem.linkKey!!,
                movieName = categoryItem.title,
                thumbnail = Thumbnail.of(cover = categoryItem.cover),
            )
        }

        // No image is passed, so the detail screen gets no thumbnail for the next part.
        fun from(nextSerialPart: NewMovie.NextSerialPart): DetailArg {
            return DetailArg(
                uid = nextSerialPart.uid!!,
                movieName = nextSerialPart.title
            )
        }

        // The id is used without !!, and the cover is read through the nested coverArt and
        // displayImage values.
        fun from(clickAction: Detail): DetailArg {
            return DetailArg(
                uid = clickAction.id,
                movieName = clickAction.title.display,
                thumbnail = Thumbnail.of(cover = clickAction.coverArt.displayImage.url)
            )
        }
    }
}
