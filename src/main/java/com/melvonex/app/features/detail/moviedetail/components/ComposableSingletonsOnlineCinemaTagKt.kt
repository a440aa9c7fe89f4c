/*
 * Holds two reusable composable lambdas, built once with their own keys and tracked off. Each
 * renders an OnlineCinemaTag with fixed strings.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsOnlineCinemaTagKt {
    internal var lambda1: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ -807296466,  /* tracked = */ false, @Composable {
                // This instance passes a literal message that starts with a space, while lambda2
                // below passes identifier-like strings for both arguments.
                OnlineCinemaTag(
                    iconTag = "url",
                    messageTag = " ۸ ساعت فرصت برای تماشا"
                )
            }
    ) as (@Composable () -> Unit)

    internal var lambda2: @Composable () -> Unit = composableLambdaInstance(
        /* key = */ 500596272, /* tracked = */ false, @Composable {
            OnlineCinemaTag(
                iconTag = "onlineCinemaMessageIcon",
                messageTag = "onlineCinemaMessageText",
            )
        }
    ) as (@Composable () -> Unit)
}
