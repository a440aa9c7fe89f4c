/*
 * Says whether playback uses an online NewMovie or an OfflineMovie. Being sealed, a when over
 * PlayType needs only these two branches, and @Keep preserves the names through code shrinking.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep
import com.melvonex.app.models.entities.NewMovie
import app.offline.OfflineMovie

@Keep
sealed class PlayType {
    @Keep
    data class Online (val movie: NewMovie) : PlayType()
    @Keep
    data class Offline(val offlineMovie: OfflineMovie) : PlayType()
}
