/*
 * Holds two shared composable lambdas, each drawing one BookmarkButton. They differ only in the
 * second argument, false in one and true in the other, so both states can be previewed.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas that render BookmarkButton samples.
object `ComposableSingletons$BookmarkButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1522021810, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // With flags 2 and a skipping composer, the group is skipped and the last output is
            // kept; flags 3 fail the mask test and the button is drawn again.
            it.skipToGroupEnd()
        } else {
            BookmarkButton(null, false, false, {}, it, 3504, 1)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-1916161177, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            BookmarkButton(null, true, false, {}, it, 3504, 1)
        }
    } as (Composer, Int) -> Unit
}
