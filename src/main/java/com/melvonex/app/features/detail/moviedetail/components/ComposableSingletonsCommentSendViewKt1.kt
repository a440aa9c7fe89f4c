/*
 * Draws one line of prompt text for the comment input, taking its string from
 * R.string.insert_your_comment, its color from R.color.new_detail_comment_tint and its style from
 * the current theme typography. The object itself implements the (Composer, Int) function type, so
 * a single shared instance can be passed anywhere a composable content lambda is expected. Its
 * invoke method skips, traces and renders in the same order as the other content objects in this
 * package.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.melvonex.app.R

internal object ComposableSingletonsCommentSendViewKt1 : (Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(restartableComposer: Composer, invalid: Int) {
        // When the low two bits equal 2 and skipping is allowed, the text drawn last time stays in
        // place and no resource lookup runs.
        if ((invalid and 3) == 2 && restartableComposer.skipping) {
            restartableComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -890477042,
                    invalid,
                    -1,
                    "com.melvonex.app.features.detail.moviedetail.components.ComposableSingletons\$CommentSendViewKt.lambda-1.<anonymous> (CommentSendView.kt:86)"
                )
            }
            // The string and color lookups go through the composer, so the values follow the
            // current configuration, such as the locale.
            val subtitle1 = stringResource(R.string.insert_your_comment, restartableComposer, 0)
            // The style is whatever o() returns from the MaterialTheme typography active at this
            // point in the tree.
            val textStyle = MaterialTheme.getTypography(restartableComposer, MaterialTheme.`$stable`).o()
            // Only the text, the color and the style are set here; every other positional argument
            // is null, zero or false.
            Text(
                subtitle1,
                null,
                colorResource(R.color.new_detail_comment_tint, restartableComposer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                restartableComposer,
                0,
                0,
                65530
            )
            // This closes the trace section opened above, under the same condition.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
