/*
 * Holds one shared lambda, created once and reused, that draws MovieInfoShowMoreButton with false
 * as its first argument, an empty click handler and a null third argument.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda that renders a MovieInfoShowMoreButton sample.
object `ComposableSingletons$MovieInfoShowMoreButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-9220559, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            MovieInfoShowMoreButton(false, {}, null, it, 54, 4)
        }
    } as (Composer, Int) -> Unit
}
