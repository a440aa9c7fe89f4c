/*
 * Plays the next episode stored in the database; nextEpisodeMovieInDb must be set beforehand, or
 * !! throws.
 */
package com.melvonex.app.commons

import app.offline.OfflineMovie

fun playNextEpisodeOfflineMovie(model: PlayerViewModel): OfflineMovie {
    return model.playOfflineMovieUsecase.b(model.nextEpisodeMovieInDb!!).c()
}
