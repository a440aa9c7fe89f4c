/*
 * Holds two shared composable lambdas that draw CommentLikeButton with the value 120 and an empty
 * click handler, differing only in the third argument, false versus true.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas that render CommentLikeButton samples.
object `ComposableSingletons$CommentLikeButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1100588940, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // A flags value of 2 masks to 2, so a skipping composer skips; a value of 1 masks to
            // 1, so the button is drawn again.
            it.skipToGroupEnd()
        } else {
            CommentLikeButton(120, null, false, false, {}, it, 24966, 10)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-938029649, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            CommentLikeButton(120, null, true, false, {}, it, 24966, 10)
        }
    } as (Composer, Int) -> Unit
}
