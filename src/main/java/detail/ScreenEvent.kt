/*
 * Defines the events a detail screen can emit as one sealed hierarchy of UiEvent types. Data
 * objects are payload-free signals, and data classes carry the values each action needs. Because
 * the hierarchy is sealed, a `when` over ScreenEvent can cover every case without an else branch.
 */
package detail

import app.detail.UiMovieThumbnail
import app.event.UiEvent
import app.player.OfflineGalleryMovie
import app.ui.model.ImageAndVideos
import app.ui.model.UiAccessibilityVersion
import com.slack.circuit.foundation.NavEvent

sealed interface ScreenEvent : UiEvent {

  /**
   * Navigation event coming from nested content.
   */
  data class NestedNavEvent(
    val navEvent: NavEvent,
  ) : ScreenEvent

  // ── Sheet events ──────────────────────────────────────────────────────

  sealed interface SheetEvent : ScreenEvent {
    /**
     * Sheet events are nested under their own sealed interface, so handlers can match a whole
     * SheetEvent group at once.
     */
    data object Dismiss : SheetEvent
    /**
     * The episode defaults to null, so this event can be sent without choosing one.
     */
    data class OnOnlinePlayClicked(val episode: UiMovieThumbnail? = null) : SheetEvent
    data class OnMovieOfflineQualitySelected(val movie: OfflineGalleryMovie) : SheetEvent
  }

  /**
   * Each data object is a single instance with a readable toString and no payload.
   */
  data object NavigateToLogin : ScreenEvent
  data object OnBackPressed : ScreenEvent
  data object OnRefresh : ScreenEvent
  data object ToggleBookmark : ScreenEvent
  data object OnPlayClicked : ScreenEvent
  data object OnPlayLongClicked : ScreenEvent
  data object OnTrailerClicked : ScreenEvent
  data object OnDownloadMovieClick : ScreenEvent
  data object OnDownloadMovieLongClick : ScreenEvent
  data object OnSendCommentClick : ScreenEvent

  data class ClearMessage(
    val id: Long,
  ) : ScreenEvent

  data class OnCommentBodyChanged(
    val body: String,
  ) : ScreenEvent

  data object OpenOldDetails : ScreenEvent

  data class OnOtherVersionClicked(
    val title: String,
    val linkKey: String,
  ) : ScreenEvent

  data object OnLikeMovieClick : ScreenEvent
  data object OnDislikeMovieClick : ScreenEvent

  /**
   * The index is taken as given; nothing here checks its range.
   */
  data class OnNewTabSelected(
    val index: Int,
  ) : ScreenEvent

  data class OnAccessibilityClicked(
    val version: UiAccessibilityVersion,
  ) : ScreenEvent

  /**
   * The avatar defaults to null, so only name and link are required.
   */
  data class OnCrewClicked(
    val name: String,
    val link: String,
    val avatar: String? = null,
  ) : ScreenEvent

  data class OnRecommendedMovieClicked(
    val recommended: UiMovieThumbnail,
  ) : ScreenEvent

  /**
   * The media item and its index are both carried, so the position need not be looked up again.
   */
  data class OnMediaClicked(
    val media: ImageAndVideos.Media,
    val index: Int,
  ) : ScreenEvent
}
