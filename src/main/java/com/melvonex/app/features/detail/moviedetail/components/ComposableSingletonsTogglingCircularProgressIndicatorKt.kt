/*
 * Holds one reusable composable lambda, created once with a fixed key and tracked off, that calls
 * AnimatedCircularProgressIndicator with true as its only argument.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTogglingCircularProgressIndicatorKt {
    internal var lambda1: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -1769965202,  /* tracked = */ false, @Composable {
                AnimatedCircularProgressIndicator(
                    true
                )
            }
    ) as (@Composable () -> Unit)
}
