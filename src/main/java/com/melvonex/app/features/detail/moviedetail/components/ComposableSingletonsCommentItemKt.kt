/*
 * Keeps five shared composable lambdas that render comment-item pieces with fixed sample data: a
 * full CommentItem, a CommentInfoRow, a CommentRates row and a CommentInfo header, plus one that
 * only builds a UiComment. Each lambda is created once through composableLambdaInstance with its
 * own integer key, and every reader of a field gets that same instance instead of a new lambda on
 * each composition. Every body runs in the same order: the skip check, an optional trace start,
 * the content call, then the matching trace end. The lambdas share no state; only lambda_4 keeps
 * values, and it keeps them in the composer's remembered slots.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import app.detail.UiComment

/**
 * The fields are internal vars, so other code in the module can replace a lambda, and every later
 * read sees the replacement.
 */
object `ComposableSingletons$CommentItemKt` {
    /**
     * The key passed to composableLambdaInstance must differ from the keys of the other lambdas
     * here so the composer can tell their groups apart; false is passed for the tracked flag.
     */
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -853832914,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // skipToGroupEnd moves past everything this group stored last time, so the composer's
            // position matches the recorded output even though nothing is emitted.
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // Tracing runs only while a trace is being recorded; the label names the source location,
        // and each start is closed by the traceEventEnd at the bottom of the body.
        if (isTraceInProgress()) {
            traceEventStart(
                -853832914,
                changed,
                -1,
                "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentItemKt.lambda-1.<anonymous> (CommentItem.kt:158)"
            )
        }
        // UiComment takes fifteen positional values, and several of them share a type; reordering
        // its constructor would silently mismatch the strings, booleans and numbers given here.
        CommentItem(
            UiComment(
                "علی دایی",
                "url",
                "متن بدنه کامنت",
                "دو روز پیش",
                false,
                true,
                5,
                1,
                "url",
                "url",
                false,
                false,
                true,
                false,
                false
            ),
            null,
            false,
            composer,
            6,
            6
        )
        // This uses the same condition as the start, so the start and end calls stay balanced as
        // long as tracing does not switch on or off partway through the body.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * This lambda uses the same sample values as lambda_1, except that the 13th and 14th booleans
     * are swapped (false, true instead of true, false).
     */
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        391981860,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                391981860,
                changed,
                -1,
                "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentItemKt.lambda-2.<anonymous> (CommentItem.kt:184)"
            )
        }
        // Builds the sample comment without rendering it
        UiComment(
            "علی دایی",
            "url",
            "متن بدنه کامنت",
            "دو روز پیش",
            false,
            true,
            5,
            1,
            "url",
            "url",
            false,
            false,
            false,
            true,
            false
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Renders only CommentInfoRow for the same sample comment as lambda_1, with null as its second
     * argument.
     */
    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -1945353423,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1945353423,
                changed,
                -1,
                "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentItemKt.lambda-3.<anonymous> (CommentItem.kt:208)"
            )
        }
        CommentInfoRow(
            UiComment(
                "علی دایی",
                "url",
                "متن بدنه کامنت",
                "دو روز پیش",
                false,
                true,
                5,
                1,
                "url",
                "url",
                false,
                false,
                true,
                false,
                false
            ),
            null,
            composer,
            6,
            2
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Renders CommentRates with both counts set to 120 and two no-op callbacks that are kept in
     * the composer's remembered slots.
     */
    internal var lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        1238027576,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1238027576,
                changed,
                -1,
                "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentItemKt.lambda-4.<anonymous> (CommentItem.kt:234)"
            )
        }
        // The same value feeds both the first and second count parameters of CommentRates.
        val int = 120
        // Each callback sits in its own replaceable group with a fixed key, so rememberedValue
        // reads the same slot position on every recomposition.
        composer.startReplaceableGroup(-1729505911)
        val rememberedLike = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a new no-op lambda is created and
        // stored; later passes return that stored object, so CommentRates receives the identical
        // callback each time.
        val onLike = if (rememberedLike == Composer.Empty) {
            val newOnLike = { }
            composer.updateRememberedValue(newOnLike)
            newOnLike
        } else {
            // The cast holds only because this slot position only ever stores the lambda written
            // above; any other value there would throw ClassCastException.
            rememberedLike as () -> Unit
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1729504855)
        val rememberedDislike = composer.rememberedValue()

        // This follows the same remember pattern as the like callback, in a separate group so the
        // two slots never overlap.
        val onDislike = if (rememberedDislike == Composer.Empty) {
            val newOnDislike = { }
            composer.updateRememberedValue(newOnDislike)
            newOnDislike
        } else {
            rememberedDislike as () -> Unit
        }
        composer.endReplaceableGroup()
        // Positional order is the two counts, four booleans, the like and dislike callbacks, then
        // null.
        CommentRates(
            int,
            int,
            true,
            false,
            false,
            false,
            onLike,
            onDislike,
            null,
            composer,
            14380470,
            256
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Renders only CommentInfo, with two fixed sample strings and null as its third argument.
     */
    internal var lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(
        1988949577,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1988949577,
                changed,
                -1,
                "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentItemKt.lambda-5.<anonymous> (CommentItem.kt:251)"
            )
        }
        CommentInfo("علی دایی", "دیروز", null, composer, 54, 4)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (Composer, Int) -> Unit
}
