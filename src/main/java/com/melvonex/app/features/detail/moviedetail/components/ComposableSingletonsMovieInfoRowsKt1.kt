/*
 * Implements one composable function object that draws MovieInfoBroadcastDayRow labelled with the
 * broadcast time from MovieInfo's sample. Like the lambdas beside it, it skips its group when the
 * low two bits of changed are 0b10 and the composer can skip, and wraps the row call in a trace
 * section while tracing runs.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.ui.model.MovieInfo

internal object ComposableSingletonsMovieInfoRowsKt1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    -697147631,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieInfoRowsKt.lambda-1.<anonymous> (MovieInfoRows.kt:274)"
                )
            }
            // The !! throws a NullPointerException if the sample's broadcastTime is null, so this
            // function relies on sample() filling that field.
            MovieInfoBroadcastDayRow(
                labelText = MovieInfo.Companion.sample().broadcastTime!!,
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 0b0010
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
