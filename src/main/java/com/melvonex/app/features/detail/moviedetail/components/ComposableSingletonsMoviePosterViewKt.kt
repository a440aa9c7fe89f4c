/*
 * Holds one reusable composable lambda, created once with a fixed key and tracked off, that draws
 * the ic_play_24 drawable as an Icon.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melvonex.app.R

object ComposableSingletonsMoviePosterViewKt {
    internal var lambda1: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -1396074112,  /* tracked = */ false, @Composable {
                Icon(
                    painter = painterResource(R.drawable.ic_play_24),
                    contentDescription = null,
                    tint = Color.Unspecified // use original color
                )
            }
    ) as (@Composable () -> Unit)
}
