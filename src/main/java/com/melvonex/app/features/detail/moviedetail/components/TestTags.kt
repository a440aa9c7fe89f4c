/*
 * Holds shared test-tag strings for the like, dislike, bookmark and download buttons.
 */
package com.melvonex.app.features.detail.moviedetail.components

object TestTags {
	const val THUMBS_UP = "testTag_like_button"
	const val THUMBS_DOWN = "testTag_dislike_button"
	const val BOOKMARK = "testTag_bookmark_button"
	const val DOWNLOAD = "testTag_download_button"
}
