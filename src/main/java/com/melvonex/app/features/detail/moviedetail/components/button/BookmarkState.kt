/*
 * Models a bookmark button's three states: toggling in between, bookmarked, or not bookmarked.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.annotation.Keep

sealed interface BookmarkState {
    @Keep
    data object Toggling : BookmarkState
    @Keep
    data object Bookmarked : BookmarkState
    @Keep
    data object NotBookmarked : BookmarkState
}
