/*
 * Dislike button state: disliked or not, with no separate toggling state.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.annotation.Keep

sealed interface DislikeState {
    @Keep
    data object Disliked : DislikeState

    @Keep
    data object NotDisliked : DislikeState
}
