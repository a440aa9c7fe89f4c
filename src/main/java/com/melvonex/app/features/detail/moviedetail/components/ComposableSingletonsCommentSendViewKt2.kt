/*
 * Draws the send icon from R.drawable.ic_action_send_24 with no content description, tinted with
 * Color.g() at half opacity. The object is itself the (Composer, Int) function, so one shared
 * instance serves every caller that uses this icon content, and its invoke method follows the
 * usual skip, trace and render order.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melvonex.app.R

internal object ComposableSingletonsCommentSendViewKt2 : (Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(composer: Composer, invalid: Int) {
        // If nothing changed and skipping is allowed, the icon drawn last time is kept.
        if ((invalid and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -353801683,
                    invalid,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentSendViewKt.lambda-2.<anonymous> (CommentSendView.kt:107)"
                )
            }
            // The null content description leaves accessibility services with no spoken label for
            // the icon; copy(alpha = 0.5f) keeps the color channels of Color.g() and changes only
            // its opacity, so a fully opaque color becomes 50 percent transparent.
            Icon(
                painterResource(R.drawable.ic_action_send_24, composer, 0),
                null,
                null,
                Color.g().copy(alpha = 0.5f),
                composer,
                3120,
                4
            )
            // This ends the trace section opened before the icon call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
