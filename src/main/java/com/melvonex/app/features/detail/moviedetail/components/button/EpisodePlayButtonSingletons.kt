/*
 * Holds a shared lambda that draws a 20 dp play icon and another that draws EpisodePlayButton with
 * a null first argument and an empty click handler. Each is created once when the object loads.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import androidx.compose.foundation.layout.size

// Cached composable lambdas for EpisodePlayButton: its icon and a sample button.
object `ComposableSingletons$EpisodePlayButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1336122679, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // Flags 2 and a skipping composer keep the last icon; flags 3 fail the mask check and
            // the icon is drawn again.
            it.skipToGroupEnd()
        } else {
            Icon(
                painterResource(
                    R.drawable.ic_play_24,
                    it,
                    0
                ),
                null,
                Modifier.size(20.dp),
                0L,
                it,
                432,
                8
            )
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(626778370, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // The click handler is an empty lambda, so the sample does nothing when tapped.
            EpisodePlayButton(null, {}, it, 48, 1)
        }
    } as (Composer, Int) -> Unit
}
