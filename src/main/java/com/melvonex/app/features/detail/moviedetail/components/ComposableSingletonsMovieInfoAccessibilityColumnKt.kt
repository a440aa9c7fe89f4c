/*
 * Holds two composable lambdas for the accessibility part of the movie info. The first draws an
 * 18.dp play icon from a drawable resource. The second draws MovieInfoAccessibilityColumn with two
 * sample accessibility versions and a click handler that does nothing. Both skip their group when
 * the low two bits of changed are 2 and the composer can skip, and open a trace section around
 * their work while tracing runs.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.internal.composableLambdaInstance

import app.ui.model.UiAccessibilityVersion

import com.melvonex.app.R

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.size

object ComposableSingletonsMovieInfoAccessibilityColumnKt {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        1887990639,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // With changed = 2 and a skipping composer the icon is not drawn again; changed = 0
            // always draws it.
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    1887990639,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieInfoAccessibilityColumnKt.lambda-1.<anonymous> (MovieInfoAccessibilityColumn.kt:117)"
                )
            }
            // The 18.dp size modifier is built by size; the icon has a null content description,
            // so it is not announced on its own.
            Icon(
                painterResource(
                    R.drawable.ic_play_24, composer, 0
                ), null, Modifier.size(18.dp), 0L, composer, 0x1b0, 8
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        1492166031,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            if (isTraceInProgress()) {
                traceEventStart(
                    1492166031,
                    changed,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$MovieInfoAccessibilityColumnKt.lambda-2.<anonymous> (MovieInfoAccessibilityColumn.kt:129)"
                )
            }
            // Both sample entries share id "1", so only their names tell them apart; the list is
            // built anew each time this lambda body runs.
            val accessibilityVersions = persistentListOf(
                UiAccessibilityVersion(
                    id = "1", name = "Special for blind people", url = "", type = ""
                ), UiAccessibilityVersion(
                    id = "1", name = "Special for deaf people", url = "", type = ""
                )
            )
            // Remembers a no-op click handler across recompositions
            composer.startReplaceableGroup(1582866885)
            // rememberedValue returns Composer.Empty the first time this slot is reached, so the
            // handler is created and stored only then, and later recompositions read back the same
            // instance, keeping the column's click argument identical between runs.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = { _: UiAccessibilityVersion -> }
                composer.updateRememberedValue(remembered)
            }
            // The slot holds an untyped value; the cast holds because only the branch above writes
            // this slot, and it always stores a handler of this type.
            @Suppress("UNCHECKED_CAST")
            val onAccessibilityClick = remembered as (UiAccessibilityVersion) -> Unit
            // Closes the group opened before rememberedValue; the start and end must pair so the
            // slots read after it stay in line on every recomposition.
            composer.endReplaceableGroup()
            // Receives the sample list and the remembered handler, so tapping an entry changes
            // nothing.
            MovieInfoAccessibilityColumn(
                accessibilityVersions = accessibilityVersions,
                onAccessibilityClick = onAccessibilityClick,
                modifier = null, composer = composer, changed = 54, mask = 4
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
