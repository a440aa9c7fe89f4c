/*
 * Renders the comments section heading from a string resource, in title-medium style and the
 * primary text color, with a preview inside the app theme.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun CommentsTitleText(
    modifier: Modifier = Modifier,
) {
    Text(
        stringResource(id = R.string.comments),
        color = colorResource(id = R.color.new_detail_text_primary),
        style = MaterialTheme.typography.titleMedium,
        modifier = modifier.testTag("testTag_commentsTitle_text")
    )
}

@Composable
@Preview
private fun CommentsTitleTextPreview() {
    AppTheme {
        CommentsTitleText()
    }
}
