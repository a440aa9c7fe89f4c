/*
 * Shows an ExoPlayer inside a wrapped Android view. While the item is in the foreground and not
 * paused, it counts how long the thumbnail has been on screen. Once more than 1500 ms have passed,
 * it reports the thumbnail as shown and starts playback. The elapsed time lives in remembered
 * state, so a relaunched effect resumes the count instead of starting over.
 */
package com.melvonex.android.explorer

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import holder.StableHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun ExoPlayer(
	index: Int,
	exo: StableHolder<ExoPlayer>,
	onThumbnailShownChanged: (Boolean) -> Unit,
	onThumbnailDurationTimePassed: (Long) -> Unit,
	isInForeground: Boolean,
	isPaused: Boolean,
	isDisposed: Boolean,
) {
	// Kept across recompositions so that counting resumes after the effect leaves and re-enters
	// composition. It is reset to 0 only after the threshold is passed.
	var displayTimePassed by remember { mutableStateOf(0L) }
	Log.e("VideoItem", "ExoPlayer($index), isInForeground=[$isInForeground]")
	if (isInForeground && !isPaused) {
		// With Unit and isDisposed as keys, the effect restarts only when isDisposed changes or
		// when the surrounding condition becomes true again.
		LaunchedEffect(Unit, isDisposed) {
			Log.e("VideoItem", "Inside $index launchedEffect")
			// Continue counting from the time already spent showing the thumbnail
			val startTime = if (displayTimePassed > 0L) {
				// For example, with 600 ms already counted, startTime is placed 600 ms in the
				// past, so the next reading continues from about 600.
				System.currentTimeMillis() - displayTimePassed
			} else {
				System.currentTimeMillis()
			}
			Log.e("VideoItem", "Inside  $index exoCoroutineScope.launch]")
			while (isActive && !isDisposed) {
				displayTimePassed = System.currentTimeMillis() - startTime
				Log.e("VideoItem", "Inside $index $isActive, duration=$displayTimePassed]")
				delay(100L)
				// The callback gets the reading taken before the 100 ms delay.
				onThumbnailDurationTimePassed(displayTimePassed)
				if (displayTimePassed > 1500L) {
					break
				}
			}
			// Checked again because the loop also ends when isDisposed is true, and in that case
			// playback must not start.
			if (displayTimePassed > 1500L) {
				displayTimePassed = 0L
				onThumbnailShownChanged(true)
				exo.value.playWhenReady = true
			}
			Log.e(
				"VideoItem",
				"outside $index $isActive ExoPlayer: play the player, thumbnailShowDuration=$displayTimePassed]"
			)
		}
	}

	// No update block is given, so the view keeps the player it was given in the factory.
	AndroidView(
		factory = { mContext -> createPlayerView(exo, index, mContext) },
		modifier = Modifier
			.fillMaxSize()
			.background(Color.Black)
	)
}

private fun createPlayerView(
	exo: StableHolder<ExoPlayer>,
	index: Int,
	mContext: Context
): StyledPlayerView {
	val playerView = StyledPlayerView(mContext)
	playerView.useController = false
	playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
	playerView.player = exo.value
	playerView.keepScreenOn = true
	Log.e("VideoItem", "AndroidView $index: Initial player view")
	return playerView
}
