/*
 * Shows CommentSendView with the same Persian sample text, but with two newline characters inside
 * it, so the view receives input that spans three lines. The no-op value-change and send callbacks
 * are stored in remembered slots on the first pass and reused afterwards. The object itself is the
 * (Composer, Int) function that serves as this content.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsCommentSendViewKt5 : (Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(composer: Composer, invalid: Int) {
        // When the skip applies, the multi-line content drawn earlier is kept and the remembered
        // slots are not read.
        if ((invalid and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1030914066,
                    invalid,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentSendViewKt.lambda-5.<anonymous> (CommentSendView.kt:161)"
                )
            }
            // The separate fixed-key groups keep the two callback slots apart and in a stable
            // order.
            composer.startReplaceableGroup(-2064973136)
            var rememberedValueChange = composer.rememberedValue()
            // Composer.Empty is present only before the first write, so each callback is allocated
            // exactly once per slot.
            if (rememberedValueChange == Composer.Empty) {
                rememberedValueChange = { _: String -> }
                composer.updateRememberedValue(rememberedValueChange)
            }
            // The cast assumes the slot holds the lambda stored above.
            val onValueChange = rememberedValueChange as (String) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2064971952)
            var rememberedSend = composer.rememberedValue()
            if (rememberedSend == Composer.Empty) {
                rememberedSend = { }
                composer.updateRememberedValue(rememberedSend)
            }
            val onSend = rememberedSend as () -> Unit
            composer.endReplaceableGroup()
            // Each \n splits the sample into a separate line (three lines in all); the other
            // arguments match the single-line variant.
            CommentSendView("ممنون از\n برنامه \n خوبتون", onValueChange, onSend, false, null, "", composer, 200118, 16)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
