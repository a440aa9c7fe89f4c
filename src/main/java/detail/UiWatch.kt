/*
 * Groups an episode's watched flag, its label text and an integer percent.
 */
package detail

data class UiWatch(
    val isWatched: Boolean,
    val text: String,
    val percent: Int,
) {
}
