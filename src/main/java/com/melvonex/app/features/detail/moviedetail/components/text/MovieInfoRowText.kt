/*
 * Draws secondary information text for a movie detail row in the tertiary detail text color with
 * labelLarge style. No line limit is set, so long text wraps.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melvonex.app.R
import theme.AppTheme
import androidx.compose.ui.tooling.preview.Preview

@Composable
internal fun MovieInfoRowText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.new_detail_text_tertiary),
        style = MaterialTheme.typography.labelLarge,
    )
}

@Preview
@Composable
private fun SeriesInfoRowTextPreview() {
    // Wraps the sample in AppTheme so MaterialTheme typography resolves as it does in the app.
    AppTheme {
        MovieInfoRowText(text = "CATEGORY")
    }
}
