/*
 * Renders the top header of a movie detail screen from a TopHeaderMetadata: an optional logo, a
 * row with an exclusive badge and broadcast time, then the native and English titles, stacked and
 * centered. MovieDetailHeaderInfoBox wraps that column in a box of at least 184dp height with a
 * gradient painted behind it. Logo, time and titles are each skipped when their string is null or
 * empty, and the logo and the row take their trailing spacers with them. The private row and logo
 * helpers are called only from the column, and the previews render it inside AppTheme.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.chip.ExclusiveBadge
import com.melvonex.app.features.detail.moviedetail.components.text.HeaderEnglishTitleText
import com.melvonex.app.features.detail.moviedetail.components.text.HeaderTitleText
import app.ui.model.TopHeaderMetadata
import coil.compose.AsyncImage
import app.compose.ui.DotDivider
import theme.AppTheme

@Composable
fun MovieDetailHeaderInfoColumn(
    metadata: TopHeaderMetadata,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // takeUnless turns an empty URL into null, so a missing logo, a null URL and an empty URL
        // all skip both the image and its 16dp spacer.
        metadata.logo?.url
            .takeUnless { it.isNullOrEmpty() }
            ?.let {
                LogoImage(it)
                Spacer(modifier = Modifier.height(16.dp))
            }

        // Exclusive titles always get the row; others only when a broadcast time is set
        if (!metadata.isExclusive) {
            metadata.broadcastTime.takeUnless { it.isNullOrEmpty() }?.let {
                // In this branch isExclusive is false, so the row shows only the time text, with
                // no badge and no dot.
                ExclusiveAndBroadcastTimeRow(
                    isExclusive = metadata.isExclusive,
                    broadcastTime = it,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        } else {
            // broadcastTime is passed unchecked here because the row drops the dot and time text
            // itself when it is null or empty. An exclusive title with no time therefore shows
            // just the badge, followed by the 8dp spacer.
            ExclusiveAndBroadcastTimeRow(
                isExclusive = metadata.isExclusive,
                broadcastTime = metadata.broadcastTime,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        metadata.movieTitle.takeUnless { it.isNullOrEmpty() }?.let {
            HeaderTitleText(text = it)
        }
        metadata.movieTitleEn.takeUnless { it.isNullOrEmpty() }?.let {
            HeaderEnglishTitleText(text = it)
        }
    }
}

@Composable
fun MovieDetailHeaderInfoBox(
    metadata: TopHeaderMetadata,
    modifier: Modifier = Modifier,
) {
    // heightIn keeps the header at least 184dp tall even when most fields are empty, and lets it
    // grow when the content is taller.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 184.dp)
            .drawBehind {
                // drawBehind paints this rect over the box's full bounds before the content, so
                // the column's text sits on top of the brush.
                drawRect(
                    brush = verticalGradientBrush,
                )
            },
    ) {
        MovieDetailHeaderInfoColumn(metadata = metadata)
    }
}

@Composable
fun BroadcastTimeText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The test tag lets UI tests locate the broadcast time text.
    Text(
        text = text,
        modifier = modifier.testTag("testTag_broadcastTime_text"),
        color = colorResource(id = R.color.new_detail_text_primary),
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
private fun ExclusiveAndBroadcastTimeRow(
    isExclusive: Boolean?,
    broadcastTime: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Comparing with true treats a null flag the same as false.
        if (isExclusive == true) {
            ExclusiveBadge()
        }
        // The dot appears only when there is something on both sides of it. For example, true with
        // "20:00" gives badge, dot, time; true with "" gives the badge alone; false with "20:00"
        // gives the time alone.
        if (isExclusive == true && !broadcastTime.isNullOrEmpty()) {
            DotDivider()
        }
        if (!broadcastTime.isNullOrEmpty()) {
            BroadcastTimeText(broadcastTime)
        }
    }
}

@Composable
private fun LogoImage(
    logo: String,
) {
    // A null contentDescription marks the logo as decorative for accessibility services.
    AsyncImage(
        model = logo,
        contentDescription = null,
        modifier = Modifier
            .height(80.dp)
            .testTag("testTag_logo_image"),
        placeholder = if (LocalInspectionMode.current) {
            painterResource(R.drawable.ic_splash_main_logo)
        } else {
            null
        },
    )
}

/**
 * Each of the five previews passes TopHeaderMetadata.create() with no arguments, so they differ
 * only in name.
 */
@Preview
@Composable
fun HeaderInfoColumnPreview() {
    AppTheme {
        MovieDetailHeaderInfoColumn(metadata = TopHeaderMetadata.create())
    }
}

@Preview
@Composable
fun HeaderInfoColumnForPersianSeriesPreview() {
    AppTheme {
        MovieDetailHeaderInfoColumn(metadata = TopHeaderMetadata.create())
    }
}

@Preview
@Composable
fun HeaderInfoColumnForEnglishSeriesPreview() {
    AppTheme {
        MovieDetailHeaderInfoColumn(metadata = TopHeaderMetadata.create())
    }
}

@Preview
@Composable
fun HeaderInfoColumnForPersianMoviePreview() {
    AppTheme {
        MovieDetailHeaderInfoColumn(metadata = TopHeaderMetadata.create())
    }
}

@Preview
@Composable
fun HeaderInfoColumnForEnglishMoviePreview() {
    AppTheme {
        MovieDetailHeaderInfoColumn(metadata = TopHeaderMetadata.create())
    }
}
