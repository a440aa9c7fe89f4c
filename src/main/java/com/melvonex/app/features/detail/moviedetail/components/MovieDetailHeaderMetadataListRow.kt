/*
 * Draws one horizontal row of movie detail metadata from a list of InfoItem tags. Each tag variant
 * is mapped to a MetadataUiItem (plain text, an icon, or text with an icon) and handed to
 * Metadata, along with a test tag for that variant. Items appear in the same order as the input
 * list. The three previews pass slices of PreviewData.PREVIEW_TAGS through the same composable
 * inside AppTheme.
 */
package com.melvonex.app.features.detail.moviedetail.components

import theme.AppTheme
import app.ui.model.InfoItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.text.Metadata
import com.melvonex.app.features.detail.moviedetail.data.MetadataUiItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Preview
@Composable
fun HeaderMetadataListRowFirst5TagsPreview() {
    // take(5) returns the whole list if it has fewer than five items; toImmutableList is needed
    // because the row only accepts an ImmutableList.
    val tags = PreviewData.PREVIEW_TAGS.take(5).toImmutableList()
    AppTheme {
        MovieDetailHeaderMetadataListRow(tags = tags)
    }
}

@Preview
@Composable
fun HeaderMetadataListRowLast5TagsPreview() {
    // takeLast(5) shows the tail of the same list, so in a list shorter than ten the two previews
    // share items.
    val tags = PreviewData.PREVIEW_TAGS.takeLast(5).toImmutableList()
    AppTheme {
        MovieDetailHeaderMetadataListRow(tags = tags)
    }
}

/**
 * Each tag emits at most one child, so duplicate tags render twice and an empty list gives an
 * empty row; children sit 16dp apart and are centred vertically.
 */
@Composable
fun MovieDetailHeaderMetadataListRow(
    tags: ImmutableList<InfoItem>,
    modifier: Modifier = Modifier
) {
    // The test tag is chained after the caller's modifier, so it always ends up on the row.
    Row(
        modifier = modifier
            .testTag("testTag_headerMetadataList_row"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        tags.forEach { tag ->
            when (tag) {
                // The object variants are matched by equality, while the variants that carry data
                // use is checks, so their fields can be read inside each branch.
                InfoItem.Dubbed -> Metadata(
                    item = MetadataUiItem.Text(stringResource(R.string.dobbed)),
                    modifier = Modifier.testTag("testTag_dubbed_tag")
                )

                // Hd shows only a drawable with no text, unlike the other object variants, which
                // show localized strings.
                InfoItem.Hd -> Metadata(
                    item = MetadataUiItem.Icon(R.drawable.ic_hd_24),
                    modifier = Modifier.testTag("testTag_hd_tag")
                )

                InfoItem.Subtitle2 -> Metadata(
                    item = MetadataUiItem.Text(stringResource(R.string.subtitle)),
                    modifier = Modifier.testTag("testTag_subtitle_tag")
                )

                is InfoItem.AgeRange -> Metadata(
                    item = MetadataUiItem.Text(stringResource(R.string.minimum_age, tag.age)),
                    modifier = Modifier.testTag("testTag_ageRange_tag")
                )

                is InfoItem.CountryAndProducedYear -> {
                    // Prefer "country, year"; fall back to whichever part is present
                    val text = when {
                        // Both parts go through a string resource with two arguments; the !!
                        // operators follow the isNullOrEmpty checks in the same condition, so they
                        // cannot throw here.
                        !tag.country.isNullOrEmpty() && !tag.producedYear.isNullOrEmpty() -> stringResource(
                            R.string.country_released_date,
                            tag.country!!,
                            tag.producedYear!!
                        )

                        // With only a country, for example country "France" and year null, the raw
                        // country string is shown without the resource formatting.
                        !tag.country.isNullOrEmpty() -> tag.country
                        !tag.producedYear.isNullOrEmpty() -> tag.producedYear
                        else -> null
                    }
                    // A CountryAndProducedYear tag needs a non-empty country or year. With
                    // neither, text is null and the tag is skipped.
                    if (text != null) Metadata(
                        item = MetadataUiItem.Text(text),
                        modifier = Modifier.testTag("testTag_countryAndProducedYear_tag")
                    )
                }

                is InfoItem.Duration -> Metadata(
                    item = MetadataUiItem.TextWithIcon(tag.duration.toString(), R.drawable.ic_clock_24),
                    modifier = Modifier.testTag("testTag_duration_tag")
                )

                is InfoItem.Genre -> Metadata(
                    item = MetadataUiItem.Text(tag.title),
                    modifier = Modifier.testTag("testTag_genre_tag")
                )

                is InfoItem.ImdbRate -> Metadata(
                    item = MetadataUiItem.TextWithIcon(tag.rate, R.drawable.ic_imdb),
                    modifier = Modifier.testTag("testTag_imdRate_tag")
                )

                is InfoItem.Rate -> Metadata(
                    item = MetadataUiItem.TextWithIcon(
                        stringResource(R.string.percentage, tag.percentage),
                        R.drawable.ic_like_filled
                    ),
                    modifier = Modifier.testTag("testTag_rate_tag")
                )

                is InfoItem.SeasonsEpisodesCount -> Metadata(
                    item = MetadataUiItem.Text(tag.text),
                    modifier = Modifier.testTag("testTag_seasonsEpisodesCount_tag")
                )
            }
        }
    }
}

/**
 * Even with fillMaxWidth, spacedBy keeps the items packed at the start with 16dp gaps rather than
 * spreading them across the width.
 */
@Preview
@Composable
fun MovieDetailHeaderMetadataListRowPreviewLtr() {
    AppTheme {
        MovieDetailHeaderMetadataListRow(
            tags = PreviewData.PREVIEW_TAGS.toImmutableList(),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
