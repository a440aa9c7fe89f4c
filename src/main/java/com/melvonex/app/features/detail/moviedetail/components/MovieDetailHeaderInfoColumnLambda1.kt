/*
 * Holds one fixed composable lambda. It renders MovieDetailHeaderInfoColumn from metadata that
 * TopHeaderMetadata.Companion.create() builds, and it uses the same skip and tracing checks as the
 * header-action lambdas.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.model.TopHeaderMetadata

internal object `ComposableSingletons$MovieDetailHeaderInfoColumnKt` {
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2041750933, false) { composer: Composer, changed: Int ->
            if (((changed and 3) != 2) || (!composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(2041750933, changed, -1, "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieDetailHeaderInfoColumnKt.lambda-1.<anonymous> (MovieDetailHeaderInfoColumn.kt:140)")
                }
                // The metadata is created again on every run of the body, because nothing here
                // remembers it between recompositions.
                MovieDetailHeaderInfoColumn(TopHeaderMetadata.Companion.create())
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
