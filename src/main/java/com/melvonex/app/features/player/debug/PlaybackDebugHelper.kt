/*
 * Declares the debug actions the player offers for a movie's HLS and DASH streams: showing
 * playback details, trying ad tags, and opening the streams in outside players.
 */
package com.melvonex.app.features.player.debug

import android.content.Context
import androidx.fragment.app.Fragment
import com.melvonex.app.models.entities.NewMovie

interface PlaybackDebugHelper {
    fun showExoAdDialog(context: Context, hlsUrl: String?, dashUrl: String?, adTagUri: String?)
    fun showExternalIntentDialog(context: Context, hlsUrl: String?, dashUrl: String?)
    fun showPlayWithExoDialog(context: Context, hlsUrl: String?, dashUrl: String?)
    fun showPlaybackInfoDialog(
        fragment: Fragment,
        hlsUrl: String?,
        dashUrl: String?,
        movie: NewMovie
    )
}
