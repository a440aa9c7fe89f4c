/*
 * Shows the detail screen's info heading, using the series-info string when isSeries is true and
 * the movie-information string otherwise, in the primary detail text color with titleMedium style.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.compose.foundation.layout.padding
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
fun MovieInfoTitleText(
    isSeries: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 8.dp start padding and the test tag are added
    // after whatever the caller set.
    Text(
        text = if (isSeries) stringResource(R.string.series_info) else stringResource(R.string.movie_information),
        modifier = modifier
            .padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
            .testTag("testTag_movieInfoTitle_text"),
        color = colorResource(R.color.new_detail_text_primary),
        style = MaterialTheme.typography.titleMedium
    )
}

@Preview
@Composable
private fun SeriesInfoTitleTextPreview() {
    AppTheme {
        // This passes false, so the preview renders the movie-information heading, not the series
        // one.
        MovieInfoTitleText(false)
    }
}
