/*
 * Holds what the UI needs to show one Glance: its display strings, immutable lists of badges and
 * actions, media, and bookmark state. ActionUiModel pairs a title and icon URL with the
 * ClickAction they came from.
 */
package glance.ui

import app.content.ClickAction
import app.content.CoverArt
import explorer.Explorer.Glance
import kotlinx.collections.immutable.ImmutableList

data class GlanceUiModel(
    val id: String,
    val key: String,
    val title: String,
    val badges: ImmutableList<Glance.Badges.Badge>,
    val actions: ImmutableList<ActionUiModel>,
    val description: String,
    val logoUrl: String,
    val coverArt: CoverArt,
    val trailer: Glance.Trailer2,
    val isBookmarked: Boolean,
    val isTogglingBookmark: Boolean = false
) {
    data class ActionUiModel(val title: String, val iconUrl: String, val clickAction: ClickAction)
}
