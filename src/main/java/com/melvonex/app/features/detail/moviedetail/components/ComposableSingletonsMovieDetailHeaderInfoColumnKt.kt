/*
 * Holds five reusable composable lambdas that each draw MovieDetailHeaderInfoColumn from a sample
 * TopHeaderMetadata, varied by which optional fields are cleared or switched off. Every lambda
 * follows the same path: it checks the low bits of changed together with the composer's skipping
 * flag and may skip its whole group. Otherwise it opens a trace section while tracing runs, calls
 * the column with the composer passed through, and closes the section. The lambdas are stored as
 * fields of an object, so each is built once and callers always get the same instance.
 */
package com.melvonex.app.features.detail.moviedetail.components

import app.ui.model.TopHeaderMetadata

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsMovieDetailHeaderInfoColumnKt {
    /**
     * Shows the column with the sample metadata exactly as sample() returns it, the baseline the
     * other four lambdas vary.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        2041750933,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Reached only when the low two bits of changed equal 2 and the composer reports it
            // can skip: changed = 6 gives 6 and 3 = 2, so the earlier output is kept, while
            // changed = 0 gives 0 and always falls through to drawing.
            composer.skipToGroupEnd()
        } else {

            // Start and end are guarded by the same check, so a trace section is opened only while
            // tracing is on and is closed after the column call returns; the string is the label
            // the section carries in the trace.
            if (isTraceInProgress()) {
                traceEventStart(
                    2041750933,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderInfoColumnKt.lambda-1.<anonymous> (MovieDetailHeaderInfoColumn.kt:133)"
                )
            }
            // The composer is handed on so the column records its groups inside this lambda's
            // group.
            MovieDetailHeaderInfoColumn(
                metadata = TopHeaderMetadata.factory.sample(),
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
    /**
     * Shows the column for metadata whose warning and subtitle are both null, so the path where
     * those optional values are absent is exercised.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        145297059,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    145297059,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderInfoColumnKt.lambda-2.<anonymous> (MovieDetailHeaderInfoColumn.kt:150)"
                )
            }
            // copy builds a new metadata value from the sample, so only this lambda sees the two
            // fields cleared.
            MovieDetailHeaderInfoColumn(
                metadata = TopHeaderMetadata.factory.sample().copy(
                    warning = null,
                    subtitle = null
                ),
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
    /**
     * Keeps warning and subtitle from the sample but sets isFullDetailsLink and hasAd to false.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -588309133,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    -588309133,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderInfoColumnKt.lambda-3.<anonymous> (MovieDetailHeaderInfoColumn.kt:163)"
                )
            }
            MovieDetailHeaderInfoColumn(
                metadata = TopHeaderMetadata.factory.sample().copy(
                    isFullDetailsLink = false,
                    hasAd = false
                ),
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
    /**
     * Combines the changes of lambda_2 and lambda_3, clearing warning and subtitle and turning off
     * the link and ad flags, which gives the sparsest header of the five.
     */
    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        1646697188,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    1646697188,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderInfoColumnKt.lambda-4.<anonymous> (MovieDetailHeaderInfoColumn.kt:176)"
                )
            }
            MovieDetailHeaderInfoColumn(
                metadata = TopHeaderMetadata.factory.sample().copy(
                    warning = null,
                    subtitle = null,
                    isFullDetailsLink = false,
                    hasAd = false
                ),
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
    /**
     * Clears only warning while keeping subtitle, with the link and ad flags off; compared with
     * lambda_4 it differs only in keeping the subtitle.
     */
    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(
        1484485140,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    1484485140,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderInfoColumnKt.lambda-5.<anonymous> (MovieDetailHeaderInfoColumn.kt:191)"
                )
            }
            MovieDetailHeaderInfoColumn(
                metadata = TopHeaderMetadata.factory.sample().copy(
                    warning = null,
                    isFullDetailsLink = false,
                    hasAd = false
                ),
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
}
