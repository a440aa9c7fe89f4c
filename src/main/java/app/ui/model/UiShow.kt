/*
 * Gathers the data a show screen needs into one immutable UI model: title, metadata, playback,
 * images, bookmark, likes, comments, surveys, next episode, view reporting, ads and thumbnails.
 * Only id must be given; every other field has a default.
 */
package app.ui.model

import app.content.Serial
import app.content.ThumbImages
import app.content.Title
import app.list.ItemList
import app.list.emptyItemList
import app.model.MovieDuration
import app.model.MovieRate
import app.model.OverPlayerAlert
import app.model.PlaybackAdvertise
import app.model.SendView

/**
 * The nullable fields movieRate, movieDuration, overPlayerAlert and serial default to null, so
 * readers must handle their absence; the other fields fall back to EMPTY, DEFAULT or default
 * instances.
 */
data class UiShow(
    val id: String,
    val title: Title = Title.EMPTY,
    val metadata: UiMetadata = UiMetadata.EMPTY,
    val playback: UiPlayback = UiPlayback.EMPTY,
    val images: UiImages = UiImages.EMPTY,
    val bookmark: UiBookmark2 = UiBookmark2.default,
    val like: UiLike = UiLike.EMPTY,
    val comments: UiComment = UiComment.default,
    val surveys: ItemList = emptyItemList(),
    val nextEpisode: Serial.NextEpisode = Serial.NextEpisode.EMPTY,
    val sendView: SendView = SendView.EMPTY,
    val advertise: PlaybackAdvertise = PlaybackAdvertise.EMPTY,
    val thumbImages: ThumbImages = ThumbImages.DEFAULT,
    val shouldSkipLastWatch: Boolean = false,
    val movieRate: MovieRate? = null,
    val movieDuration: MovieDuration? = null,
    val overPlayerAlert: OverPlayerAlert? = null,
    val hasCover: Boolean = false,
    val serial: Serial? = null
)
