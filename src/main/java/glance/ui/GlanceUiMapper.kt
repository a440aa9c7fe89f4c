/*
 * Turns Glance items into GlanceUiModel values for display. The title and icon URL of each action
 * are found by matching the subtype of its ClickAction, and the ClickAction itself is kept so the
 * click can still be handled. Badges and actions are copied into immutable lists. The other fields
 * pass through unchanged, and isTogglingBookmark keeps its default of false.
 */
package glance.ui

import app.content.ClickAction
import app.content.Detail
import app.content.Login
import app.content.Web
import app.content.WebView2
import explorer.Explorer.Glance
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Detail and Web take the cover art image, while WebView2 and Login take their icon. Any other
 * subtype gives an empty URL.
 */
private fun ClickAction.extractIconUrl(): String = when (this) {
    is Detail -> coverArt.displayImage.url
    is Web -> coverArt.displayImage.url
    is WebView2 -> icon.displayImage.url
    is Login -> icon.displayImage.url
    else -> ""
}

private fun ClickAction.extractTitle(): String = when (this) {
    is Detail -> title.display
    is Web -> title.display
    is WebView2 -> title ?: ""
    is Login -> title.display
    else -> ""
}

fun List<Glance>.toGlanceUiModels(): List<GlanceUiModel> = map { it.toGlanceUiModel() }

private fun List<Glance.Action>.toActionUiModels() = map {
    GlanceUiModel.ActionUiModel(
        title = it.clickAction.extractTitle(),
        iconUrl = it.clickAction.extractIconUrl(),
        clickAction = it.clickAction
    )
}

fun Glance.toGlanceUiModel(): GlanceUiModel {
    return GlanceUiModel(
        id = id,
        key = key,
        title = title.display,
        badges = badges.list.toPersistentList(),
        actions = actions.toActionUiModels().toImmutableList(),
        description = description,
        logoUrl = logoUrl,
        coverArt = coverArt,
        trailer = trailer,
        isBookmarked = isBookmarked
    )
}
