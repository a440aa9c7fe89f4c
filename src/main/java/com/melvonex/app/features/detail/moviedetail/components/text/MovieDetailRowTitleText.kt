/*
 * Draws a row heading on the movie detail screen in the primary detail text color with titleMedium
 * style. No maxLines is set, so a long heading wraps onto more lines.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melvonex.app.R
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme

@Composable
internal fun MovieDetailRowTitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(id = R.color.new_detail_text_primary),
        style = MaterialTheme.typography.titleMedium,
    )
}

@Preview
@Composable
private fun MovieDetailRowTitleTextPreview() {
    // Sample heading rendered inside AppTheme.
    AppTheme { MovieDetailRowTitleText(text = "CATEGORY") }
}
