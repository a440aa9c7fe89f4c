/*
 * Shows a titled, horizontally scrolling row of media items for the movie detail screen, and shows
 * nothing when the list is empty. Each item is drawn by MoviePosterView, which receives the item,
 * its list position and the click callback.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.model.ImageAndVideos
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.MoviePosterView
import com.melvonex.app.features.detail.moviedetail.components.text.MovieDetailRowTitleText
import theme.AppTheme

@Composable
internal fun Medias(
    data: List<ImageAndVideos.Media>,
    onClicked: (ImageAndVideos.Media, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early skips the title and padding too, so an empty list leaves no gap.
    if (data.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("testTag_mainContainer_medias")
    ) {
        // The 16dp bottom padding on the title sets it apart from the row below.
        MovieDetailRowTitleText(
            text = stringResource(R.string.videos_and_picture),
            modifier = Modifier
                .padding(0.dp, 0.dp, 0.dp, 16.dp)
                .testTag("testTag_mediasTitle_text")
        )
        LazyRow(
            Modifier
                .fillMaxWidth()
                .testTag("testTag_medias_lazyRow"),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // itemsIndexed gives zero-based positions, so the third media gets index 2.
            itemsIndexed(data) { index, item -> MoviePosterView(item, index, onClicked) }
        }
    }
}

@Preview
@Composable
private fun MovieDetailMediasPreview() {
    AppTheme(true) {
        // The click lambda ignores both arguments, and !! makes the preview fail if the sample has
        // no medias.
        Medias(ImageAndVideos.bigCover.medias!!, { _, _ -> })
    }
}
