/*
 * Holds two shared lambdas that draw ThumbsUpButton with two null arguments and an empty click
 * handler. The third argument is false in one and true in the other.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas that render ThumbsUpButton samples.
object `ComposableSingletons$ThumbsUpButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-906200265, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // With flags 2 and a skipping composer, the earlier output is reused; otherwise the
            // button is drawn again.
            it.skipToGroupEnd()
        } else {
            ThumbsUpButton(null, null, false, {}, it, 3456, 3)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(589863134, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            ThumbsUpButton(null, null, true, {}, it, 3456, 3)
        }
    } as (Composer, Int) -> Unit
}
