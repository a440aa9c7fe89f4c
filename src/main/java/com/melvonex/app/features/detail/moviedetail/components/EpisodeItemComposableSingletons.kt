/*
 * Renders one episode item from a thumbnail built by hand from fixed sample text and numbers, with
 * its two trailing flags false. Every callback passed to EpisodeItem does nothing, and the fifth
 * argument is true.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import app.detail.UiMovieThumbnail

object EpisodeItemComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        val item = UiMovieThumbnail("url", "1", "\u0639\u0646\u0648\u0627\u0646", null, null, null, null, null, "\u0627\u0646\u062a\u0634\u0627\u0631: \u0647\u0645\u06cc\u0646 \u062f\u06cc\u0631\u0648\u0632", "1,658", "90", null, null, null, null, false, false)
        val onTitleClick = { _: String, _: String -> }
        val onPlayClick = { _: String, _: String -> }
        val onItemClick: (UiMovieThumbnail) -> Unit = {}
        val onActionClick = {}
        EpisodeItem(item, onTitleClick, onPlayClick, onItemClick, true, onActionClick)
    }
}
