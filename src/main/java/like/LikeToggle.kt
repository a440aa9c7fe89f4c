/*
 * Result of a like toggle: a message plus the resulting status, with a NONE-status default
 * instance.
 */
package like

data class LikeToggle(val message: String, val status: LikeStatus) {
  enum class LikeStatus {
    LIKED,
    DISLIKE,
    NONE,
  }

  companion object {
    @JvmStatic
    val empty: LikeToggle = LikeToggle("", LikeStatus.NONE)
  }
}
