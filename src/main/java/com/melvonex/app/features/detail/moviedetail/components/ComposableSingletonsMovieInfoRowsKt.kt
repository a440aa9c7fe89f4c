/*
 * Keeps one prebuilt composable lambda per movie-info row, built once when the object is first
 * used and reused after that. Each field wraps a block in composableLambdaInstance with its own
 * integer key and tracked set to false. It then casts the result back to a plain @Composable () ->
 * Unit. Most blocks read their row's data from MovieInfo.sample().
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.model.MovieInfo
import app.ui.model.buildSubtitles

/**
 * Holds single instances of the composable lambdas used by the MovieInfoRows composables.
 */
object ComposableSingletonsMovieInfoRowsKt {
    /**
     * Unlike the other fields, the block here is the separate movieInfoRowsLambda1 value, so this
     * field only adds the keyed wrapper around it.
     */
    internal var lambda1: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -697147631,  /* tracked = */ false, movieInfoRowsLambda1
    ) as (@Composable () -> Unit)

    internal var lambda2: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ 1215811683,  /* tracked = */ false, @Composable {
                // Each !! in this object throws NullPointerException when its block runs if that
                // sample field is null. That applies here and in the genre and age rows.
                MovieInfoEpisodeSeasonCountRow(
                    episodeSeasonCount = MovieInfo.sample().episodeSeasonCount!!
                )
            }
    ) as (@Composable () -> Unit)

    internal var lambda3: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -2141299653,  /* tracked = */ false, @Composable {
                MovieInfoGenreRow(genres = MovieInfo.sample().genres!!)
            }
    ) as (@Composable () -> Unit)

    internal var lambda4: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -2103076556,  /* tracked = */ false, @Composable {
                // The subtitle list comes from buildSubtitles applied to the whole sample instead
                // of from a single nullable field.
                MovieInfoSubtitleRow(subtitles = buildSubtitles(MovieInfo.sample()))
            }
    ) as (@Composable () -> Unit)

    internal var lambda5: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -1622943460,  /* tracked = */ false, @Composable {
                MovieInfoDubbedRow()
            }
    ) as (@Composable () -> Unit)

    internal var lambda6: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -1381841914,  /* tracked = */ false, @Composable {
                MovieInfoSuitableAgeRow(
                    ageRange = MovieInfo.sample().ageRange!!
                )
            }
    ) as (@Composable () -> Unit)

    internal var lambda7: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -1367812484,  /* tracked = */ false, @Composable {
                MovieInfQualityRow()
            }
    ) as (@Composable () -> Unit)
}
