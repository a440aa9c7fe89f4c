package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import androidx.compose.foundation.layout.size

// Cached composable lambdas for EpisodeLikeButton: its icon and a sample button.
object `ComposableSingletons$EpisodeLikeButtonKt` {
    /**
     * Icon lambda for the like button, drawing the filled like drawable at 18.dp to match the
     * dislike icon.
     */
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1336775331, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // No content description; the tint is left at its default.
            Icon(
                painterResource(
                    R.drawable.ic_like_filled
                ),
                null,
                Modifier.size(18.dp)
            )
        }
    } as (Composer, Int) -> Unit
    /**
     * Sample with every parameter defaulted.
     */
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-532248260, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            EpisodeLikeButton()
        }
    } as (Composer, Int) -> Unit
}
