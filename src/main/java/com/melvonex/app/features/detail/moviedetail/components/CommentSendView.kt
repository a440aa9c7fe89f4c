/*
 * Renders a comment composer: an avatar beside an outlined text field whose text is hoisted to the
 * caller through commentBody and onCommentChanged. The caller also owns the sending flag. While
 * that flag is true, the field is disabled and a spinner takes the send button's place. Both the
 * send icon and the keyboard's Go action call onSendCommentClick. Three previews show the empty,
 * filled and sending states.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.image.CommentAvatar
import theme.AppTheme

/**
 * Row with the user's avatar and the comment input field.
 */
@Composable
fun CommentSendView(
    commentBody: String,
    onCommentChanged: (String) -> Unit,
    onSendCommentClick: () -> Unit,
    sendingComment: Boolean,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null
) {
    // Test tags on the row, avatar, field, spinner and button let UI tests find each part. The
    // caller's modifier comes first in the chain, ahead of the fixed full width and 20 dp top
    // padding.
    Row(
        modifier = modifier
            .testTag("testTag_commentSend_view")
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null avatarUrl is passed as an empty string, since CommentAvatar takes a non-null url.
        CommentAvatar(
            imageUrl = avatarUrl.orEmpty(),
            modifier = Modifier
                .size(57.dp)
                .testTag("testTag_commentSend_avatar")
        )
        // weight(1f) gives the field all the width left after the 57 dp avatar and the 16 dp gap,
        // so on a 360 dp wide row it gets 360 - 57 - 16 = 287 dp.
        CommentTextField(
            commentBody = commentBody,
            onCommentChanged = onCommentChanged,
            onSendCommentClick = onSendCommentClick,
            sendingComment = sendingComment,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Empty text, not sending: the placeholder and the send button show.
 */
@Preview
@Composable
private fun CommentSendViewPreview() {
    AppTheme(true) {
        CommentSendView(
            commentBody = "",
            onCommentChanged = {},
            onSendCommentClick = {},
            sendingComment = false
        )
    }
}

/**
 * Filled text, not sending: the typed text and the send button show.
 */
@Preview
@Composable
private fun CommentSendViewFilledPreview() {
    AppTheme(true) {
        CommentSendView(
            commentBody = "This is a test comment",
            onCommentChanged = {},
            onSendCommentClick = {},
            sendingComment = false
        )
    }
}

/**
 * Same text with sendingComment true: the field is disabled and the spinner replaces the button.
 */
@Preview
@Composable
private fun CommentSendViewFilled2Preview() {
    AppTheme(true) {
        CommentSendView(
            commentBody = "This is a test comment",
            onCommentChanged = {},
            onSendCommentClick = {},
            sendingComment = true
        )
    }
}

/**
 * Keeps no state of its own, so each keystroke must come back from the caller as a new
 * commentBody, or the shown text will not change.
 */
@Composable
private fun CommentTextField(
    commentBody: String,
    onCommentChanged: (String) -> Unit,
    onSendCommentClick: () -> Unit,
    sendingComment: Boolean,
    modifier: Modifier = Modifier
) {
    // enabled follows !sendingComment, so while sending the field takes no input and draws with
    // the disabled colours set below.
    OutlinedTextField(
        value = commentBody,
        onValueChange = onCommentChanged,
        modifier = modifier.testTag("testTag_commentSend_textField"),
        enabled = !sendingComment,
        textStyle = MaterialTheme.typography.bodyLarge,
        placeholder = {
            Text(stringResource(id = R.string.write_comment_hint))
        },
        trailingIcon = {
            if (sendingComment) {
                // The spinner takes no clicks, so while sendingComment is true this trailing slot
                // offers no way to send.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("testTag_commentSend_circularProgress"),
                    color = Color.White.copy(alpha = 0.8f),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {
                // The button is shown and clickable even when commentBody is empty, and
                // onSendCommentClick receives no text, so the caller reads the comment from its
                // own state.
                IconButton(
                    onClick = onSendCommentClick,
                    modifier = Modifier.testTag("testTag_commentSend_iconButton")
                ) {
                    // With a null contentDescription, the icon carries no spoken label of its own.
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.Send,
                        contentDescription = null
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { onSendCommentClick() }),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorResource(id = R.color.new_detail_text_primary),
            unfocusedTextColor = colorResource(id = R.color.new_detail_text_primary),
            disabledTextColor = colorResource(id = R.color.new_detail_text_tertiary),
            // Set the container color for the TextField in different states
            focusedContainerColor = colorResource(id = R.color.new_detail_button_background_color),
            unfocusedContainerColor = colorResource(id = R.color.new_detail_button_background_color),
            disabledContainerColor = colorResource(id = R.color.new_detail_button_background_color),
            focusedBorderColor = colorResource(id = R.color.new_detail_border_and_divider_color),
            unfocusedBorderColor = colorResource(id = R.color.new_detail_border_and_divider_color),
            disabledBorderColor = colorResource(id = R.color.new_detail_border_and_divider_color),
            cursorColor = colorResource(id = R.color.new_detail_text_tertiary)
        ),
        shape = MaterialTheme.shapes.medium,
    )
}
