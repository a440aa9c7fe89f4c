package app.ui.model

import com.melvonex.screens.DownloadInfo

/**
 * Represents the movie domain model for the UI layer.
 *
 * @property uid Unique identifier for the movie.
 * @property hlsUrl URL for HLS streaming.
 * @property dashUrl URL for DASH streaming.
 * @property images Images associated with the movie.
 * @property watch Information about watch status.
 * @property bookmark Information about bookmark status.
 * @property like Information about like status.
 * @property header Metadata for the header.
 * @property info Movie information.
 * @property isShowCommentsActive Whether comments are shown.
 * @property isSendCommentActive Whether new comments can be sent.
 * @property show UI show information.
 * @property downloadInfo Information about download status.
 */
data class UiMovie(
    val uid: String,
    val hlsUrl: String? = null,
    val dashUrl: String? = null,
    val images: UiImages = UiImages(),
    val watch: Watch2? = null,
    val bookmark: UiBookmark? = null,
    val like: UiLike? = null,
    val header: TopHeaderMetadata? = null,
    val info: MovieInfo? = null,
    val isShowCommentsActive: Boolean = false,
    val isSendCommentActive: Boolean = false,
    val show: UiShow = UiShow(uid),
    val downloadInfo: DownloadInfo? = null
)
