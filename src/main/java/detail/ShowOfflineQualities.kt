/*
 * Pairs a list of integer qualities with an optional episode. Both default to empty, so
 * ShowOfflineQualities() carries nothing.
 */
package detail

import app.detail.UiMovieThumbnail
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ShowOfflineQualities(
    val qualities: ImmutableList<Int> = persistentListOf(),
    val selectedEpisode: UiMovieThumbnail? = null,
)
