/*
 * Adds the comments section to a lazy grid as one full-width item, passing the comment state, the
 * draft text and the callbacks straight through to MovieDetailComments.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import app.detail.UiComments
import com.melvonex.app.features.detail.moviedetail.screen.MovieDetailComments

fun LazyGridScope.comments(
    data: UiComments,
    isShowCommentsActive: Boolean,
    isSendCommentActive: Boolean,
    onCommentChanged: (String) -> Unit,
    onSendCommentClick: () -> Unit,
    isCommentSending: Boolean,
    profileImage: String?,
    commentBody: String,
) {
    // maxLineSpan makes the item fill every column of its row, whatever the grid's column count.
    item(span = { GridItemSpan(maxLineSpan) }) {
        // The read-all callback is an empty lambda kept by remember, so the same instance is
        // reused across recompositions.
        MovieDetailComments(
            data = data,
            isShowCommentsActive = isShowCommentsActive,
            isSendCommentActive = isSendCommentActive,
            onCommentChanged = onCommentChanged,
            onSendCommentClick = onSendCommentClick,
            onReadAllCommentsClick = remember { {} },
            profileImage = profileImage,
            commentBody = commentBody,
            isCommentSending = isCommentSending,
        )
    }
}
