/*
 * Shows the primary, centered header title in the theme's onSurface color with titleLarge style,
 * truncated after two lines. It matches the English title composable except for a larger style and
 * a color taken from the Material color scheme.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun HeaderTitleText(text: String, modifier: Modifier = Modifier) {
    // The padding sits inside the tagged node, so the text wraps within the available width minus
    // 32dp in total.
    Text(
        modifier = modifier
            .testTag("testTag_headerTitle_text")
            .padding(horizontal = 16.dp),
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleLarge
    )
}

@Preview
@Composable
private fun MovieDetailHeaderTitleTextPreview() {
    AppTheme {
        // A non-Latin sample string previews centered wrapping for that script.
        HeaderTitleText(text = "متن تستی")
    }
}
