package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melvonex.app.R
import preview.MaterialThemePreview
import preview.PreviewDarkLightMode
import preview.PreviewDimens

/**
 * Secondary info line in the tertiary text color with labelLarge; unlike Metadata text, this has
 * no line limit and wraps.
 */
@Composable
internal fun MovieInfoRowText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.new_detail_text_tertiary),
        style = MaterialTheme.typography.labelLarge,
    )
}

@PreviewDimens
@PreviewDarkLightMode
@Composable
private fun SeriesInfoRowTextPreview() {
    MaterialThemePreview {
        MovieInfoRowText(text = "CATEGORY")
    }
}
