/*
 * Holds two shared lambdas that draw ThumbsDownButton with null first and second arguments and an
 * empty click handler. They differ only in the third argument, false in one and true in the other.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas that render ThumbsDownButton samples.
object `ComposableSingletons$ThumbsDownButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(919261546, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // The group is skipped when the low two flag bits equal 2 and the composer is
            // skipping; flags 0 or 3 draw the button again.
            it.skipToGroupEnd()
        } else {
            ThumbsDownButton(null, null, false, {}, it, 3456, 3)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -1873752727,
        false
    ) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            ThumbsDownButton(null, null, true, {}, it, 3456, 3)
        }
    } as (Composer, Int) -> Unit
}
