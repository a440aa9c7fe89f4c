/*
 * Holds three composable lambdas that draw MovieDetailHeaderMetadataListRow with metadata items
 * taken from the sample DetailUiState. Each lambda skips its group when the low two bits of
 * changed are 2 and the composer can skip. Otherwise it wraps the row call in a trace section
 * while tracing runs. The items chosen are converted to an immutable list before being passed to
 * the row.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import androidx.compose.runtime.internal.composableLambdaInstance

import detail.DetailUiState

import kotlinx.collections.immutable.toImmutableList

object ComposableSingletonsMovieDetailHeaderMetadataListRowKt {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1427157373,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Skip path: with changed = 2 or 6 and a skipping composer, the row is not called
            // again and the previous output stays.
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    -1427157373,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderMetadataListRowKt.lambda-1.<anonymous> (MovieDetailHeaderMetadataListRow.kt:114)"
                )
            }
            // take(5) keeps the first five items, or every item if the sample has fewer than five,
            // so the row never gets more than five.
            MovieDetailHeaderMetadataListRow(
                metadata = DetailUiState.companion.sample().metadataItems().take(5)
                    .toImmutableList(),
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 2
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        464976705,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    464976705,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderMetadataListRowKt.lambda-2.<anonymous> (MovieDetailHeaderMetadataListRow.kt:124)"
                )
            }
            // takeLast(5) keeps the last five instead; with eight sample items, lambda_1 shows
            // items 0 to 4 and this one items 3 to 7, so items 3 and 4 appear in both.
            MovieDetailHeaderMetadataListRow(
                metadata = DetailUiState.companion.sample().metadataItems().takeLast(5)
                    .toImmutableList(),
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 2
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        1476320826,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    1476320826,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderMetadataListRowKt.lambda-3.<anonymous> (MovieDetailHeaderMetadataListRow.kt:134)"
                )
            }
            // Passes the same input as lambda_1, the first five sample items; only the group key
            // and the trace label differ.
            MovieDetailHeaderMetadataListRow(
                metadata = DetailUiState.companion.sample().metadataItems().take(5).toImmutableList(), modifier = null, composer = composer, changed = 0, mask = 2
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
