/*
 * Shows a director credit on one row: a fixed label from a string resource, then the name passed
 * in, with 4 dp between them. Both use label-medium style. The label takes a tertiary color
 * resource and the name takes the theme's onSurface color, so their colors come from different
 * sources. The preview has a different name from the composable, but it renders this composable
 * inside the app theme.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun DirectorMetadataText(
    title: String,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier,
    ) {
        Text(
            stringResource(id = R.string.director),
            color = colorResource(id = R.color.new_detail_text_tertiary),
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .testTag("testTag_directorMetadata_text")
        )
    }
}

@Composable
@Preview
private fun MovieCaptionMetadataTextPreview() {
    AppTheme {
        DirectorMetadataText(
            title = "هوستین تران",
        )
    }
}
