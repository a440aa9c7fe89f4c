/*
 * Renders a vertically centred column of tappable action buttons, each with an icon and an
 * optional title, and reports the tapped action's ClickAction to the caller. GlanceActionsColumn
 * walks the action list and hands each shown entry to ActionIcon, which picks a spinner, a
 * bookmark icon or a remote image. Both Boolean flags are shared by every bookmark toggle in the
 * list, so the caller owns that state and must recompose with new values after handling a click.
 */
package com.melvonex.android.explorer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.ClickAction
import app.content.ClickAction.BookmarkToggle
import app.content.ClickAction.NoAction
import glance.ui.GlanceUiModel.ActionUiModel
import app.ui.image.CoilImage
import theme.appFontFamily
import kotlinx.collections.immutable.ImmutableList

@Composable
fun GlanceActionsColumn(
    onActionClicked: (ClickAction) -> Unit,
    actions: ImmutableList<ActionUiModel>,
    isBookmarkIcon: Boolean,
    isAction: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Actions whose clickAction is NoAction are skipped with no gap left, so a list of three
        // with one NoAction draws two buttons.
        actions.forEach { action ->

            if (action.clickAction != NoAction) {
                // The click only forwards the action; nothing here changes isBookmarkIcon or
                // isAction, so the icon changes only when the caller passes new flags.
                IconButton(
                    onClick = { onActionClicked(action.clickAction) }
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        ActionIcon(action, isBookmarkIcon, isAction)
                        // isNotBlank skips both empty and whitespace-only titles, leaving just the
                        // icon in the button.
                        if (action.title.isNotBlank()) {
                            Text(
                                action.title,
                                color = Color.White,
                                fontSize = 14.sp,
                                fontFamily = appFontFamily,
                                textAlign = TextAlign.Center,
                            )
                        }

                    }
                }
            }

        }
    }
}

@Composable
private fun ActionIcon(
    action: ActionUiModel,
    isBookmarkIcon: Boolean,
    isAction: Boolean,
) {
    // Branch order matters: the isAction check must come before the plain BookmarkToggle case, or
    // the spinner could never be chosen.
    when {
        // A bookmark toggle that is still in progress shows a spinner instead of the icon
        isAction && action.clickAction is BookmarkToggle -> {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(25.dp)
            )
        }

        action.clickAction is BookmarkToggle -> {
            Icon(
                imageVector = if (isBookmarkIcon) {
                    Icons.Filled.Bookmark
                } else {
                    Icons.Outlined.BookmarkBorder
                },
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp),
                tint = Color.White
            )
        }

        else -> {
            // Every other action, including non-bookmark ones while isAction is true, loads its
            // icon from iconUrl at 35dp with a white colour filter.
            CoilImage(
                action.iconUrl,
                Modifier
                    .size(35.dp),
                contentDescription = "action icon",
                contentScale = ContentScale.Fit,
                colorFilter = Color.White,
            )
        }
    }
}
