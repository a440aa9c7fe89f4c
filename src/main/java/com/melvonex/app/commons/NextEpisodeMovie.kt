/*
 * Loads the details of the next serial part through the movie use case, then converts them with
 * the response transformer.
 */
package com.melvonex.app.commons

import com.melvonex.app.details.models.OldMovieResponse
import com.melvonex.app.features.detail.GetMovieUsecase
import com.melvonex.app.features.detail.NewMovieResponseToNewMovieTransformer
import com.melvonex.app.models.entities.NewMovie

fun nextEpisodeMovie(model: PlayerViewModel): NewMovie {
    // playerDataSource.nextSerialPart must be non-null, or !! throws; the converted value is cast
    // to OldMovieResponse and only its movie is returned.
    return ((model.getMovieUsecase.execute(
        GetMovieUsecase.Params(
            model.playerDataSource.nextSerialPart?.uid!!,
            null,
            true,
            model.playerDataSource.movieUid
        )
    ).d(
        NewMovieResponseToNewMovieTransformer()
    ).c() as OldMovieResponse).movie)
}
