/*
 * Contract for toggling the like state of the item identified by a URL.
 */
package like

interface LikeService {
  suspend fun toggleLike(url: String): LikeToggle
}
