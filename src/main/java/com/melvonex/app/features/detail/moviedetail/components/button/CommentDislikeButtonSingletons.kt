/*
 * Holds two shared composable lambdas that draw CommentDislikeButton with a count of 120 and an
 * empty click handler. The only difference between them is the third argument, false in one and
 * true in the other.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas that render CommentDislikeButton samples.
object `ComposableSingletons$CommentDislikeButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1068379762, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            // The group is skipped only when the low two flag bits equal 2 and the composer allows
            // skipping.
            it.skipToGroupEnd()
        } else {
            CommentDislikeButton(120, null, false, false, {}, it, 24966, 10)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-1314827279, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            CommentDislikeButton(120, null, true, false, {}, it, 24966, 10)
        }
    } as (Composer, Int) -> Unit
}
