/*
 * Shows one full-screen video entry on a black background, using data from the held GlanceUiModel
 * and the shared player passed in. When the entry is expanded, it loads the trailer into that
 * player and shows the player view. It can cover the player with the cover image, and it overlays
 * mute and close buttons plus a bottom row with the description and actions. User events go out
 * through the callbacks rather than being handled here.
 */
package com.melvonex.android.explorer

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.melvonex.android.explorer.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.content.ClickAction

import holder.StableHolder
import glance.ui.GlanceUiModel

@Composable
fun VideoItem(
    index: Int,
    video: StableHolder<GlanceUiModel>,
    expanded: Boolean,
    exo: StableHolder<com.google.android.exoplayer2.ExoPlayer>,
    onToggleMuteClicked: () -> Unit,
    isMuted: Boolean,
    onNavigateNextClicked: () -> Unit,
    onNavigatePrevClicked: () -> Unit,
    togglePreviewImageVisibility: (Boolean) -> Unit,
    selectedIndex: Int,
    initialAutoPlay: Boolean,
    autoPlay: Boolean,
    autoPlay2: Boolean,
    onClosePressed: () -> Unit,
    onActionClicked: (ClickAction) -> Unit,
) {
    // Written by the player; not read here.
    var playbackPosition by remember { mutableStateOf(0L) }
    // The Box stacks its children in declaration order, so each later child draws on top of the
    // earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The effect is keyed only on expanded, so it reruns when that flag flips, not when the
        // trailer url changes; a blank url skips loading entirely.
        LaunchedEffect(expanded) {
            if (expanded && video.value.trailer.url.isNotBlank()) {
                Log.e("VideoItem", "Update media item with " + video.value.trailer.url)
                val player = exo.value
                val mediaItem = MediaItem.Builder()
                    .setUri(Uri.parse(video.value.trailer.url))
                    .build()
                // The effect swaps the player's media item and prepares it so it can buffer, but
                // setting playWhenReady to false leaves playback unstarted.
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = false
            }
        }
        if (expanded) {
            ExoPlayer(
                index,
                exo,
                togglePreviewImageVisibility,
                { playbackPosition = it },
                initialAutoPlay,
                autoPlay,
                autoPlay2,
            )
        }
        // The cover image is declared after the player, so whenever autoPlay is false it sits
        // above the player view.
        if (!autoPlay) {
            ImagePreview(video.value.coverArt.displayImage.url)
        }
        // The top padding adds the status bar inset to 8dp, so a 24dp status bar gives 32dp and
        // the button clears the bar.
        MuteButton(
            Modifier
                .align(Alignment.TopStart)
                .padding(
                    top = 8.dp + WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                    end = 16.dp,
                ),
            onToggleMuteClicked,
            isMuted,
        )
        CloseButton(
            Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 8.dp + WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                    end = 16.dp,
                ),
            onClosePressed,
        )
        // Under the Rtl override, the Row places its first child at the right edge. The
        // description column, weighted to take the leftover width, therefore sits on the right and
        // the actions on the left. Every composable inside them also inherits the right-to-left
        // direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Row(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp)) {
                GlanceDescriptionColumn(
                    Modifier.weight(1f),
                    video.value.title,
                    video.value.description,
                    video.value.logoUrl,
                    video.value.badges,
                )
                GlanceActionsColumn(
                    onActionClicked,
                    video.value.actions,
                    video.value.isBookmarked,
                    video.value.isTogglingBookmark,
                )
            }
        }
    }
}
