/*
 * Like button state: liked or not liked, with nothing in between.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.annotation.Keep

sealed interface LikeState {
    @Keep
    data object Liked : LikeState

    @Keep
    data object NotLiked : LikeState
}
