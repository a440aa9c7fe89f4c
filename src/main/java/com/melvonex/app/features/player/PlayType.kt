package com.melvonex.app.features.player

import annotations.Keep2
import com.melvonex.app.models.entities.NewMovie
import app.offline.OfflineMovie

/**
 * Closed set of playback sources, so a when over it needs no else branch.
 */
@Keep2
sealed class PlayType {
    @Keep2
    data class Online (val movie: NewMovie) : PlayType()
    @Keep2
    data class Offline(val offlineMovie: OfflineMovie) : PlayType()
}
