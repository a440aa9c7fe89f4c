/*
 * Holds a shared lambda that draws a filled dislike icon and another that draws
 * EpisodeDislikeButton with a null first argument. Each is created once when the object loads and
 * reused by every caller.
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

// Cached composable lambdas for EpisodeDislikeButton: its icon and a sample button.
object `ComposableSingletons$EpisodeDislikeButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(481789111, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // Flags 2 with a skipping composer keep the previous drawing; any other low-bit value,
            // such as 0 or 3, draws the icon again.
            it.skipToGroupEnd()
        } else {
            // The icon is 18 dp, has no content description and passes 0L as its tint.
            Icon(
                painterResource(
                    R.drawable.ic_dislike_filled,
                    it,
                    0
                ),
                null,
                Modifier.size(18.dp),
                0L,
                it,
                432,
                8
            )
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1779387890, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            EpisodeDislikeButton(null, it, 0, 1)
        }
    } as (Composer, Int) -> Unit
}
