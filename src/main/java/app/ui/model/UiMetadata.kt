/*
 * Groups the descriptive details of a movie for display. Every field has an empty, zero or false
 * default, so a partial instance can be built from named arguments.
 */
package app.ui.model

import common.AlignmentSpec
import common.empty

data class UiMetadata(
    val country: String = "",
    val director: String = "",
    val durationInSeconds: Int = 0,
    val readableDuration: String = "",
    val imdbRate: String = "",
    val readableBroadcastTime: String = "",
    val genres: AlignmentSpec = empty(),
    val isDubbed: Boolean = false,
    val isHD: Boolean = false,
    val isExclusive: Boolean = false,
    val ageRange: String = "",
    val description: UiDescription = UiDescription(),
    val rate: UiRate = UiRate(),
    val castSkip: UiCastSkip = UiCastSkip(),
    val subtitles: AlignmentSpec? = empty()
) {
    companion object {
        /**
         * Equals a default-constructed instance. Subtitles is nullable but defaults to empty(),
         * not null.
         */
        val EMPTY = UiMetadata()
    }
}
