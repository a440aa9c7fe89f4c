/*
 * Shows an episode's thumbnail, title and status chips in one fixed-height row, with an optional
 * overflow icon at the end. The image, a text column and the icon run left to right, and the
 * column takes the width left between the image and the icon. The title sits at the top of the
 * column and the chips at its bottom. All content comes from one UiMovieThumbnail, whose
 * publishDate and userWatchedInfo decide which chips appear.
 */
package com.melvonex.app.features.detail.moviedetail.components.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.chip.ReleaseChip
import com.melvonex.app.features.detail.moviedetail.components.chip.SeenChip
import coil.compose.AsyncImage
import app.detail.UiMovieThumbnail
import theme.AppTheme

@Composable
fun ThumbnailAndTitleRow(
    thumbnail: UiMovieThumbnail,
    showMore: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().height(70.dp),
    ) {
        // The image fills the 70dp row height, and the 16:9 ratio sizes its width from that
        // height, about 124dp. The same placeholder is used while loading and on error, so an
        // empty or failing thumbnailUrl shows the placeholder.
        AsyncImage(
            model = thumbnail.thumbnailUrl,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(16f / 9f)
                .clip(MaterialTheme.shapes.small)
                .width(120.dp)
                .testTag("testTag_EpisodeItem_image"),
            contentScale = ContentScale.Crop,
            error = painterResource(R.drawable.movie_card_place_holder),
            placeholder = painterResource(R.drawable.movie_card_place_holder),
            contentDescription = thumbnail.title,
        )
        // weight(1f) gives the column the width left over. SpaceBetween pins the title to the top
        // and the chip row to the bottom; with no chip row the title sits alone at the top.
        Column(
            modifier = Modifier
                .padding(vertical = 2.dp, horizontal = 16.dp)
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Longer titles are cut after two lines with an ellipsis so the text fits the fixed
            // height.
            Text(
                text = thumbnail.title,
                color = colorResource(R.color.new_detail_text_primary),
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .testTag("testTag_EpisodeItem_title"),
            )
            // The chip row is built only when at least one chip will show, so an unwatched item
            // with no publish date adds no empty row.
            if (thumbnail.userWatchedInfo.isWatch || thumbnail.publishDate.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // takeIf turns an empty date into null so the release chip is skipped; a date
                    // such as "73/05/08" goes to ReleaseChip as is.
                    thumbnail.publishDate.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        ReleaseChip(
                            it,
                        )
                    }
                    // The seen chip is shown only once the title is watched; otherwise it is
                    // left out and only the release chip, if any, appears.
                    if (thumbnail.userWatchedInfo.isWatch) {
                        SeenChip(text = thumbnail.userWatchedInfo.text)
                    }
                }
            }
        }
        // When shown, the icon follows the weighted column at the row's end and has no click
        // handler here.
        if (showMore) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null,
                modifier = Modifier.testTag("testTag_EpisodeItem_more_icon"),
                tint = colorResource(R.color.new_detail_more_icon)
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ThumbnailAndTitleRowPreview() {
    AppTheme(true) {
        // isWatch true plus a non-empty date makes both chips render, and the empty URL shows the
        // placeholder.
        ThumbnailAndTitleRow(
            thumbnail = UiMovieThumbnail(
                thumbnailUrl = "",
                title = "معرفی اپل مینی",
                publishDate = "73/05/08",
                userWatchedInfo = UiMovieThumbnail.UserWatchedInfo(isWatch = true, text = "text", percent = 75),
                id = "33",
            ), showMore = true
        )
    }
}
