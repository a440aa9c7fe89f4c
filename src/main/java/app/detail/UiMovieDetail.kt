/*
 * Groups crew entries and media thumbnails, both lists allowing null elements, with one trailer
 * media item.
 */
package app.detail

import app.ui.model.ImageAndVideos
import kotlinx.collections.immutable.ImmutableList

data class UiMovieDetail(
    val crews: ImmutableList<UiCrew?>,
    val medias: ImmutableList<UiMovieMediaThumbnail?> ,
    val trailer: ImageAndVideos.Media

)
