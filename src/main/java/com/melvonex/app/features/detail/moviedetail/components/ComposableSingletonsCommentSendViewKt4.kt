/*
 * Shows CommentSendView with one line of fixed Persian sample text as its input and no-op
 * callbacks, keeping all other arguments the same as the empty-input variant. The value-change and
 * send lambdas are created once, stored in remembered slots and reused on every recomposition. The
 * object itself is the (Composer, Int) function that serves as this content.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsCommentSendViewKt4 : (Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(composer: Composer, invalid: Int) {
        // When nothing changed and skipping is allowed, the previous output and its remembered
        // callbacks are left untouched.
        if ((invalid and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2121352688,
                    invalid,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentSendViewKt.lambda-4.<anonymous> (CommentSendView.kt:147)"
                )
            }
            // Each callback has its own group with a fixed key, so both reads land on the same
            // slots on every pass.
            composer.startReplaceableGroup(722430991)
            var rememberedValueChange = composer.rememberedValue()
            // A new lambda is stored only the first time, while the slot is still Composer.Empty.
            if (rememberedValueChange == Composer.Empty) {
                rememberedValueChange = { _: String -> }
                composer.updateRememberedValue(rememberedValueChange)
            }
            // The cast depends on this slot never holding anything but the stored lambda.
            val onValueChange = rememberedValueChange as (String) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(722432175)
            var rememberedSend = composer.rememberedValue()
            if (rememberedSend == Composer.Empty) {
                rememberedSend = { }
                composer.updateRememberedValue(rememberedSend)
            }
            val onSend = rememberedSend as () -> Unit
            composer.endReplaceableGroup()
            // Only the input text differs from the empty-input variant; the callbacks, false, null
            // and the empty string are the same.
            CommentSendView("ممنون از برنامه خوبتون", onValueChange, onSend, false, null, "", composer, 200118, 16)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
