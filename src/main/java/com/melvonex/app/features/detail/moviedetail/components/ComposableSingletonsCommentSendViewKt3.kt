/*
 * Shows CommentSendView with empty input text, a no-op value-change callback, a no-op send
 * callback, false, null and an empty string. Both callbacks are stored in the composer's
 * remembered slots on first composition and read back on later passes, so the view gets the same
 * callback objects every time. The object itself is the (Composer, Int) function, so one shared
 * instance serves as this content everywhere.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsCommentSendViewKt3 : (Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(restartableComposer: Composer, invalid: Int) {
        // The remembered slots are not touched when this group is skipped.
        if ((invalid and 3) == 2 && restartableComposer.skipping) {
            restartableComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1668903314,
                    invalid,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentSendViewKt.lambda-3.<anonymous> (CommentSendView.kt:133)"
                )
            }
            // Each callback has its own replaceable group with a fixed key, so its remembered slot
            // stays at a stable position across recompositions.
            restartableComposer.startReplaceableGroup(-785131986)
            var rememberedValueChange = restartableComposer.rememberedValue()
            // Composer.Empty means the slot has never been written; only then is the lambda
            // created and stored, and it ignores whatever text it receives.
            if (rememberedValueChange == Composer.Empty) {
                rememberedValueChange = { _: String -> }
                restartableComposer.updateRememberedValue(rememberedValueChange)
            }
            // The cast is valid because this slot position only ever holds the lambda stored
            // above.
            val onValueChange = rememberedValueChange as (String) -> Unit
            restartableComposer.endReplaceableGroup()
            restartableComposer.startReplaceableGroup(-785130802)
            var rememberedSend = restartableComposer.rememberedValue()
            if (rememberedSend == Composer.Empty) {
                rememberedSend = { }
                restartableComposer.updateRememberedValue(rememberedSend)
            }
            val onSend = rememberedSend as () -> Unit
            restartableComposer.endReplaceableGroup()
            // The input text is empty here; the two cached callbacks follow it, then false, null
            // and an empty string.
            CommentSendView("", onValueChange, onSend, false, null, "", restartableComposer, 200118, 16)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
