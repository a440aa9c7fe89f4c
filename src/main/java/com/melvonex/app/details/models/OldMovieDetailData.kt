/*
 * Groups the reviews, crew, album, trailer and comment lists for a movie's detail data, which from
 * builds in one step out of raw response parts.
 */
package com.melvonex.app.details.models

import com.melvonex.app.features.detail.MovieDetailResponse
import com.melvonex.app.models.entities.Comment
import com.melvonex.app.models.entities.Trailer

data class OldMovieDetailData(
    val review: ArrayList<Review>?,
    val crew: List<Crew>?,
    val album: List<Album>?,
    val trailer: List<Trailer>?,
    val comment: ArrayList<Comment>?,
) {
    companion object {
        /**
         * Each null input gives a null field rather than an empty list, and a trailer, when
         * present, becomes a list of exactly one.
         */
        fun from(
            crewData: List<MovieDetailResponse.Profile>?,
            albumData: List<MovieDetailResponse.AlbumData>?,
            trailerData: MovieDetailResponse.TrailerData?,
            reviewData: ArrayList<Review>?,
        ): OldMovieDetailData {
            // The comment list is always null from this factory; comments come from their own call.
            return OldMovieDetailData(
                reviewData,
                crewData?.map {
                    Crew.from(it)
                },
                albumData?.map {
                    Album.from(it)
                },
                trailerData?.let {
                    listOf(Trailer.from(it))
                },
                null,
            )
        }
    }
}
