/*
 * Shows a secondary, centered header line for an English title. The color comes from an app color
 * resource and the style from the theme's titleMedium. The preview renders it inside AppTheme.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun HeaderEnglishTitleText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier wraps outermost and the test tag sits outside the 16dp padding, so the
    // tagged bounds include the inset. Text longer than two lines is cut at the end of the second
    // line with an ellipsis.
    Text(
        modifier = modifier
            .testTag("testTag_headerEnglishTitle_text")
            .padding(horizontal = 16.dp),
        text = text,
        color = colorResource(R.color.new_detail_text_tertiary),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium
    )
}

@Preview
@Composable
private fun HeaderEnglishTitleTextPreview() {
    // AppTheme supplies the MaterialTheme typography that the text style reads.
    AppTheme {
        HeaderEnglishTitleText(text = "English Title")
    }
}
