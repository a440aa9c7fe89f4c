/*
 * Lays out one episode's action row: an optional rating group on the left, then the download and
 * play buttons pushed to the right end. RateAndButtonsRow calls the private RateRow inside its own
 * Row, so the icon and texts become children of that Row and share its vertical centring. The two
 * click lambdas are handed unchanged to the button composables.
 */
package com.melvonex.app.features.detail.moviedetail.components.episode

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.button.EpisodeDownloadButton
import com.melvonex.app.features.detail.moviedetail.components.button.EpisodePlayButton
import theme.AppTheme

// Emits its items straight into the caller's layout.
@Composable
private fun RateRow(
    rateAverage: String,
    rateCount: String,
) {
    // The like icon is drawn whenever RateRow runs, even if both texts are empty, so the whole
    // group is hidden only through showRate.
    Icon(
        modifier = Modifier
            .height(60.dp)
            .padding(end = 4.dp)
            .testTag("testTag_rate_icon"),
        painter = painterResource(R.drawable.ic_like_filled),
        contentDescription = null,
        tint = colorResource(R.color.new_detail_text_tertiary)
    )
    // An empty string means no value, and each text is skipped on its own: a count of "2200" with
    // an empty average still shows the icon and the vote count.
    if (rateAverage.isNotEmpty()) {
        Text(
            modifier = Modifier
                .padding(end = 4.dp)
                .testTag("testTag_rate_test"),
            text = stringResource(R.string.percent, rateAverage),
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.new_detail_text_tertiary)
        )
    }
    if (rateCount.isNotEmpty()) {
        Text(
            modifier = Modifier
                .testTag("testTag_voteCount_text"),
            text = stringResource(R.string.vote_count, rateCount),
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.new_detail_rate_count_color),
        )
    }
}

@Composable
fun RateAndButtonsRow(
    id: String,
    showRate: Boolean,
    rateAverage: String,
    rateCount: String,
    onPlayClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    showDownload: Boolean,
) {

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showRate) {
            RateRow(rateAverage = rateAverage, rateCount = rateCount)
        }
        // The weighted spacer takes all width the other children leave, so the buttons stay flush
        // right even when showRate is false and nothing sits to their left.
        Spacer(modifier = Modifier.weight(1f))
        if (showDownload)
            EpisodeDownloadButton(onDownloadMovieClick = onDownloadClicked)
        // This 8dp gap is added even when download is hidden; the weighted spacer before it
        // absorbs the extra width, so the play button still ends the row.
        Spacer(modifier = Modifier.width(8.dp))
        EpisodePlayButton(onPlayClicked = onPlayClicked)
    }
}

@PreviewLightDark
@Composable
private fun RateAndButtonsRowPreview() {
    // With showRate false the given rate values are ignored and only the two buttons render.
    AppTheme(true) {
        RateAndButtonsRow(
            id = "1",
            showRate = false,
            rateAverage = "74",
            rateCount = "2200",
            onPlayClicked = {},
            onDownloadClicked = {},
            showDownload = true,
        )
    }
}
