/*
 * Holds three shared lambdas that draw PlayButton with empty handlers and different UiWatchAction
 * values: a right-to-left label without a URL, the same label with a URL, and an English label
 * with a URL. Together they cover a null URL, a set URL and both text directions, all with the
 * same color strings.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import app.ui.model.UiWatchAction

// Cached composable lambdas that render PlayButton samples.
object `ComposableSingletons$PlayButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(649969906, false) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // Here url is null, which makes this the only sample without one; the colors are given
            // as hex strings.
            PlayButton({}, {}, UiWatchAction(
                    label = "خرید بلیت و تماشای آبی روشن",
                    url = null,
                    backgroundColor = "#de2f2f",
                    textColor = "#FFFFFF"
                ), null, it, 438, 8)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -1738989135,
        false
    ) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            PlayButton({}, {}, UiWatchAction(
                    label = "خرید بلیت و تماشای آبی روشن",
                    url = "url",
                    backgroundColor = "#de2f2f",
                    textColor = "#FFFFFF"
                ), null, it, 438, 8)
        }
    } as (Composer, Int) -> Unit
    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -186642775,
        false
    ) { it: Composer, it_int: Int ->
        if ((it_int and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // This sample uses the same URL and colors as the second one and changes only the
            // label, so any difference in layout comes from the label text.
            PlayButton(
               {},
                {},
                UiWatchAction(
                    label = "Purchase a ticket and watch",
                    url = "url",
                    backgroundColor = "#de2f2f",
                    textColor = "#FFFFFF"
                ),
               null,
                it,
                438,
                8
            )
        }
    } as (Composer, Int) -> Unit
}
