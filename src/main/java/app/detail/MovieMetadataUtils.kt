/*
 * Helpers for UI movie models. parseMetadata returns an empty list for an empty string instead of
 * one blank item, and splits on every hyphen, including hyphens inside a part.
 */
package app.detail

import app.ui.model.MovieInfo
import app.ui.model.UiMovie
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// Splits a dash-separated metadata string into trimmed parts
fun parseMetadata(metadata: String): ImmutableList<String> =
    metadata.takeIf { it.isNotEmpty() }
        ?.split("-")
        ?.map { it.trim() }
        .orEmpty()
        .toImmutableList()

/**
 * This returns true when either comment flag is active.
 */
fun UiMovie.hasLocalSource(): Boolean =
    isShowCommentsActive || isSendCommentActive

/**
 * Any non-null field or true flag counts as a detail, so an empty genres list still returns true.
 */
fun MovieInfo.hasAnyDetail(): Boolean =
    broadcastTime != null ||
        episodeSeasonCount != null ||
        message != null ||
        genres != null ||
        subtitles != null ||
        isAudioOnly ||
        ageRange != null ||
        is4K
