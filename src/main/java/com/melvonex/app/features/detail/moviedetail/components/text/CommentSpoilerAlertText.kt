/*
 * Draws a one-line notice: a small icon followed by a text label, both tinted with the same orange
 * color resource, meant to sit inside a comment row. The row fills the available width and is
 * indented 50 dp from its start edge, the same start indent the comment body text uses, so the two
 * line up. A preview shows it inside the app theme.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun CommentSpoilerAlertText(
    modifier: Modifier = Modifier,
) {
    // Vertical centering keeps the 16 dp icon level with the single line of text beside it,
    // whatever line height the text style has.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 50.dp, top = 10.dp)
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_spoil_hidden_comment_24),
            contentDescription = null,
            tint = colorResource(id = R.color.new_detail_orange),
            modifier = Modifier
                .size(16.dp),
        )

        // The label starts 8 dp after the icon, so its start edge is 50 + 16 + 8 = 74 dp from the
        // row's start edge.
        Text(
            stringResource(id = R.string.comment_spoil),
            color = colorResource(id = R.color.new_detail_orange),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                ),
        )

    }
}

@Composable
@Preview
private fun CommentSpoilerAlertTextPreview() {
    AppTheme {
        CommentSpoilerAlertText()
    }
}
