/*
 * Renders one movie comment as a Compose column. The column has a header row with the avatar,
 * author name and date, plus either like and dislike buttons or a top-comment chip, then either
 * the body text or a spoiler notice, then an optional divider. Data flows one way, from the
 * Comment model down through the private composables CommentInfoRow, CommentInfo and CommentRates,
 * none of which keep state of their own. Each preview wraps its piece in a dark AppTheme and feeds
 * it sample values.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.button.CommentDislikeButton
import com.melvonex.app.features.detail.moviedetail.components.button.CommentLikeButton
import com.melvonex.app.features.detail.moviedetail.components.chip.CommentChip
import com.melvonex.app.features.detail.moviedetail.components.divider.CommentDivider
import com.melvonex.app.features.detail.moviedetail.components.image.CommentAvatar
import com.melvonex.app.features.detail.moviedetail.components.text.CommentSpoilerAlertText
import com.melvonex.app.features.detail.moviedetail.components.text.CommentsBodyText
import model.Author
import model.Comment
import theme.AppTheme

/**
 * Pass showDivider = false to leave out the trailing divider, for example under the final item of
 * a list. The caller's modifier is applied first, so the test tag, full width and top padding are
 * always added after it.
 */
@Composable
fun CommentItem(
    comment: Comment,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    // The tag "testTag_comment_item" is what UI tests use to find each item, and the 16dp top
    // padding is the gap between stacked items.
    Column(
        modifier =
            modifier
                .testTag("testTag_comment_item")
                .fillMaxWidth()
                .padding(top = 16.dp),
    ) {
        CommentInfoRow(comment = comment)
        // The body is shown only when there is no spoiler alert, and nothing is shown for a null
        // body. With hasSpoilerAlert = false and body = null, the item shows just the header and
        // divider.
        if (!comment.hasSpoilerAlert) {
            comment.body?.let {
                CommentsBodyText(
                    body = it,
                )
            }
        }
        // This test is the opposite of the one above, so the spoiler notice always replaces the
        // body and never appears next to it.
        if (comment.hasSpoilerAlert) {
            CommentSpoilerAlertText()
        }
        if (showDivider) {
            // The 50dp start padding indents the divider from the item's left edge, and the 20dp
            // top padding separates it from the text above.
            CommentDivider(
                modifier =
                    Modifier
                        .padding(start = 50.dp, top = 20.dp),
            )
        }
    }
}

/**
 * The sample has hasSpoilerAlert = false, so the preview shows the body text rather than the
 * spoiler notice.
 */
@Preview
@Composable
private fun CommentItemPreview() {
    AppTheme(darkTheme = true) {
        CommentItem(
            comment =
                Comment(
                    id = 123,
                    author =
                        Author(
                            id = 123,
                            name = "Example User",
                            avatar = "",
                            memberSince = "",
                        ),
                    isAuthorMember = true,
                    creationDate = "1402/09/08",
                    body = "توی این فیلم صحنه ای هست که فردی تفنگ بر میداره و چند گلوله اتفاقی شلیک میکنه، و در همون لحظه یک زن توی محله در مقابل تنگ قابلمه گاز نشسته.\n",
                    score = 2,
                    totalLike = 17943,
                    totalDislike = 0,
                    reviewId = 657965,
                    isTopComment = true,
                    hasLike = false,
                    hasDislike = false,
                    hasSpoilerAlert = false,
                ),
        )
    }
}

@Preview
@Composable
private fun CommentItem2Preview() {
    AppTheme(darkTheme = true) {
        CommentItem(
            comment =
                Comment(
                    id = 123,
                    author =
                        Author(
                            id = 123,
                            name = "Example User",
                            avatar = "",
                            memberSince = "",
                        ),
                    isAuthorMember = true,
                    creationDate = "1402/09/08",
                    body = "توی این فیلم صحنه ای هست که فردی تفنگ بر میداره و چند گلوله اتفاقی شلیک میکنه، و در همون لحظه یک زن توی محله در مقابل تنگ قابلمه گاز نشسته.\n",
                    score = 2,
                    totalLike = 17943,
                    totalDislike = 0,
                    reviewId = 657965,
                    isTopComment = true,
                    hasLike = false,
                    hasDislike = false,
                    hasSpoilerAlert = false,
                ),
        )
    }
}

/**
 * The avatar is laid out first, then the name and date, then an optional trailing element. The
 * weight(1f) on CommentInfo gives it whatever width is left after the avatar and the trailing
 * element.
 */
@Composable
private fun CommentInfoRow(
    comment: Comment,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.h(),
        modifier = modifier.fillMaxWidth(),
    ) {
        // image
        CommentAvatar(
            image = comment.authorAvatar,
        )
        // column
        CommentInfo(
            user = comment.authorName,
            date = comment.creationDate,
            modifier = Modifier.weight(1f),
        )
        // showRates wins over isTopComment: when both are true only the rate buttons appear, and
        // the chip shows only when the rates are hidden. A null totalLike or totalDislike is shown
        // as 0.
        if (comment.showRates) {
            // The isLiking and isDisliking flags are passed to the buttons as their loading state.
            CommentRates(
                likeCount = comment.totalLike ?: 0,
                dislikeCount = comment.totalDislike ?: 0,
                isLike = comment.hasLike,
                isDislike = comment.hasDislike,
                isLiking = comment.isLiking,
                isDisLiking = comment.isDisliking,
                onLike = {},
                onDislike = {},
            )
        } else if (comment.isTopComment) {
            CommentChip(
                text = stringResource(R.string.top_comment),
            )
        }
    }
}

/**
 * This previews only the header row, using the same sample comment as the item previews.
 */
@Preview
@Composable
private fun CommentInfoRowPreview() {
    AppTheme(darkTheme = true) {
        CommentInfoRow(
            comment =
                Comment(
                    id = 123,
                    author =
                        Author(
                            id = 123,
                            name = "Example User",
                            avatar = "",
                            memberSince = "",
                        ),
                    isAuthorMember = true,
                    creationDate = "1402/09/08",
                    body = "توی این فیلم صحنه ای هست که فردی تفنگ بر میداره و چند گلوله اتفاقی شلیک میکنه، و در همون لحظه یک زن توی محله در مقابل تنگ قابلمه گاز نشسته.\n",
                    score = 2,
                    totalLike = 17943,
                    totalDislike = 0,
                    reviewId = 657965,
                    isTopComment = true,
                    hasLike = false,
                    hasDislike = false,
                    hasSpoilerAlert = false,
                ),
        )
    }
}

/**
 * The column has a fixed 40dp height so the header keeps the same size whether it shows one line
 * or two. Each text line is skipped when its value is null or empty, so a null date leaves only
 * the name.
 */
@Composable
private fun CommentInfo(
    user: String?,
    date: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.e(),
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .fillMaxWidth()
                .height(40.dp),
    ) {
        // isNullOrEmpty smart-casts user to a non-null String, which lets it go straight into
        // Text. The name is cut to one line so a long name cannot grow the fixed-height column.
        if (!user.isNullOrEmpty()) {
            Text(
                text = user,
                color = colorResource(R.color.new_detail_text_primary),
                maxLines = 1,
                style = MaterialTheme.typography.k(),
            )
        }

        // The date uses the tertiary text color, which sets it apart from the name's primary
        // color.
        if (!date.isNullOrEmpty()) {
            Text(
                text = date,
                color = colorResource(R.color.new_detail_text_tertiary),
                style = MaterialTheme.typography.l(),
            )
        }
    }
}

@Preview
@Composable
private fun CommentInfoPreview() {
    AppTheme(darkTheme = true) {
        CommentInfo(
            user = "Example User",
            date = "1402/09/08",
        )
    }
}

/**
 * Stateless: the counts, selected state and loading state all come in as parameters, and taps are
 * reported only through onLike and onDislike. The caller has to update the Comment for a tap to
 * show up.
 */
@Composable
private fun CommentRates(
    likeCount: Int,
    dislikeCount: Int,
    isLike: Boolean,
    isDislike: Boolean,
    isLiking: Boolean,
    isDisLiking: Boolean,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        CommentLikeButton(
            likes = likeCount,
            isSelected = isLike,
            isLoading = isLiking,
            onclick = onLike,
        )
        // The 2dp start padding keeps the dislike button just off the edge of the like button.
        CommentDislikeButton(
            dislikes = dislikeCount,
            isSelected = isDislike,
            isLoading = isDisLiking,
            modifier =
                Modifier
                    .padding(start = 2.dp),
            onclick = onDislike,
        )
    }
}

/**
 * The preview has the like button selected, with counts of 1299 likes and 12999 dislikes, and
 * neither button loading.
 */
@Preview
@Composable
private fun CommentRatesPreview() {
    AppTheme(darkTheme = true) {
        CommentRates(
            likeCount = 1299,
            dislikeCount = 12999,
            isLike = true,
            isDislike = false,
            isLiking = false,
            isDisLiking = false,
            onLike = {},
            onDislike = {},
        )
    }
}
