/*
 * Draws the comments card of the movie detail screen from caller-supplied values only. Typing and
 * sending reach the screen's state through onCommentChanged and onSendCommentClick.
 * MovieDetailComments builds the bordered outer Box and passes every input except the show-more
 * callback to CommentsColumn. CommentsColumn stacks a title, an optional send view with a divider,
 * and, when expanded, the comment list. The one isExpanded flag both lists the comments and
 * overlays the show-more button, and the three previews each set a different mix of these flags.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import theme.AppTheme
import app.detail.UiComments
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.CommentItem
import com.melvonex.app.features.detail.moviedetail.components.CommentSendView
import com.melvonex.app.features.detail.moviedetail.components.button.CommentShowMoreButton
import com.melvonex.app.features.detail.moviedetail.components.divider.CommentDivider
import com.melvonex.app.features.detail.moviedetail.components.text.CommentsTitleText

/**
 * Holds the card's inner content. Once the early return is passed, the title is always drawn. For
 * example, three items with isExpanded false and showSendView false draw only the title.
 */
@Composable
private fun CommentsColumn(
    data: UiComments,
    isExpanded: Boolean,
    showSendView: Boolean,
    commentBody: String,
    canSend: Boolean,
    commentError: String?,
    onCommentChanged: (String) -> Unit,
    onSendCommentClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no comments at all and the send view hidden, nothing inside the card is drawn. The
    // bordered Box around it is still laid out.
    if (data.items.isEmpty() && !showSendView) return
    // The bottom padding is much larger than the others. The show-more button is drawn in the
    // enclosing Box at its bottom center, over this column's lower edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 40.dp,
            ),
    ) {
        CommentsTitleText()
        // The send view depends only on showSendView, not on isExpanded, so a collapsed card can
        // still accept a new comment.
        if (showSendView) {
            CommentSendView(
                commentBody = commentBody,
                onCommentChange = onCommentChanged,
                onCommentSubmit = onSendCommentClick,
                canSubmit = canSend,
                errorMessage = commentError,
            )
            CommentDivider(modifier = Modifier.padding(top = 25.dp))
        }
        if (isExpanded) {
            // Every item is composed at once inside a plain Column, in list order and without
            // keys, so a long list is not lazily loaded.
            data.items.forEach { CommentItem(it) }
        }
    }
}

@Composable
fun MovieDetailComments(
    data: UiComments,
    isExpanded: Boolean,
    showSendView: Boolean,
    commentBody: String,
    canSend: Boolean,
    commentError: String?,
    onCommentChanged: (String) -> Unit,
    onSendCommentClick: () -> Unit,
    onMoreCommentClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same shape feeds both clip and border, so the border follows the clipped corners.
    val shape = MaterialTheme.shapes.medium
    // Padding comes before clip and border, so the 44dp top gap and side insets stay outside the
    // drawn border.
    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 44.dp,
                end = 16.dp,
                bottom = 16.dp,
            )
            .clip(shape)
            .border(
                2.dp,
                colorResource(
                    R.color.new_detail_button_background_color,
                ),
                shape,
            )
            .fillMaxWidth()
            .testTag("testTag_mainContainer_movieDetailComments"),
        contentAlignment = Alignment.Center,
    ) {
        // onMoreCommentClick is not passed down; only the Box below uses it.
        CommentsColumn(
            data = data,
            isExpanded = isExpanded,
            showSendView = showSendView,
            commentBody = commentBody,
            canSend = canSend,
            commentError = commentError,
            onCommentChanged = onCommentChanged,
            onSendCommentClick = onSendCommentClick,
        )
        // The button is tied to isExpanded alone. With no items, an expanded flag and the send
        // view hidden, the column draws nothing but this button still appears in the empty
        // bordered box.
        if (isExpanded) {
            CommentShowMoreButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                onClick = onMoreCommentClick,
            )
        }
    }
}

@Preview
@Composable
private fun MovieDetailCommentsPreview() {
    AppTheme(true) {
        // Collapsed with the send view on and some text typed, so this shows the title and send
        // view without the list or the show-more button.
        MovieDetailComments(
            data = MovieDetailPreviewData.comments(),
            isExpanded = false,
            showSendView = true,
            commentBody = "This movie is amazing!",
            canSend = true,
            commentError = null,
            onCommentChanged = {},
            onSendCommentClick = {},
            onMoreCommentClick = {},
        )
    }
}

@Preview
@Composable
private fun CommentsJustShowActivePreview() {
    AppTheme(true) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
        ) {
            // The list and show-more button are shown without the send view.
            MovieDetailComments(
                data = com.melvonex.app.features.detail.moviedetail.screen.MovieDetailPreviewData.comments(),
                isExpanded = true,
                showSendView = false,
                commentBody = "",
                canSend = false,
                commentError = null,
                onCommentChanged = {},
                onSendCommentClick = {},
                onMoreCommentClick = {},
            )
        }
    }
}

@Preview
@Composable
private fun CommentsJustSendActivePreview() {
    AppTheme(true) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
        ) {
            // The body is empty with canSend false and a non-null error, so the send view shows
            // its error message above the full list.
            MovieDetailComments(
                data = com.melvonex.app.features.detail.moviedetail.screen.MovieDetailPreviewData.comments(),
                isExpanded = true,
                showSendView = true,
                commentBody = "",
                canSend = false,
                commentError = "تراز را وارد کنید",
                onCommentChanged = {},
                onSendCommentClick = {},
                onMoreCommentClick = {},
            )
        }
    }
}
