/*
 * Callbacks for clicks on the movie detail screen's parts: playing or paying, episodes, albums,
 * trailers, related movies and reviews.
 */
package com.melvonex.app.features.detail

import android.view.View
import com.melvonex.app.details.models.Album
import com.melvonex.app.features.player.PlayDevice
import com.melvonex.app.models.entities.ListDataItem
import java.util.ArrayList

interface MovieDetailItemsClickListener {
    /**
     * The default null applies to callers; implementations cannot declare their own default.
     */
    fun onPlayOrPayClicked(playDevice: PlayDevice? = null)

    fun onPlayLongClicked()

    fun onMovieClicked(view: View, movieItem: ListDataItem.MovieThumbnail)

    fun onNextEpisodeClicked()

    fun onOtherEpisodesClicked()

    fun onAlbumClicked(clickedPos: Int, albumArrayList: ArrayList<Album>)

    fun onTrailerClicked(ur: String)

    fun onReviewsMoreClicked(view: View)

}
