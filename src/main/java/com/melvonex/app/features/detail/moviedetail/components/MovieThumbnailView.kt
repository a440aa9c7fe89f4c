/*
 * Draws a clickable movie card: an image box with a fixed aspect ratio above a one-line title,
 * with a tap passing the whole thumbnail back to the caller. MovieThumbnailView sizes the box and,
 * when showOverlay is set, stacks two ThumbImage copies of the same URL to give a layered look.
 * ThumbImage wraps CoilImage with rounded clipping, cropping and a shared placeholder, and the two
 * previews render the card with and without the overlay.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.detail.UiMovieThumbnail
import app.ui.image.CoilImage
import com.melvonex.app.R

@Composable
fun MovieThumbnailView(
    thumbnail: UiMovieThumbnail,
    onClicked: (UiMovieThumbnail) -> Unit,
    modifier: Modifier = Modifier,
    showOverlay: Boolean = false,
    weight: Float = 0.7518797f,
    textAlign: TextAlign = TextAlign.Center
) {
    // The caller's modifier comes first. Because padding precedes clickable, the 16dp side and
    // 24dp bottom margins do not respond to taps.
    Column(
        modifier
            .fillMaxSize()
            .testTag("testTag_recommendations-${thumbnail.id}")
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .clickable { onClicked(thumbnail) }
    ) {
        // The aspect ratio sets height to width divided by weight, so a 150dp-wide box with the
        // default weight is about 199.5dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(weight)
        ) {

            // This copy is inset 10dp at each side and 30dp at the bottom, and the front image
            // starts 5dp lower, so only a 5dp strip of it shows above the front image.
            if (showOverlay) {
                ThumbImage(
                    thumbnail = thumbnail.thumbnailUrl,
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 30.dp)
                )
            }
            // Drawn after the overlay copy, so it sits in front of it.
            ThumbImage(
                thumbnail = thumbnail.thumbnailUrl,
                modifier = Modifier.padding(top = (if (showOverlay) 5 else 0).dp)
            )
        }


        Text(
            text = thumbnail.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.bodyMedium,

            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

}

@Composable
private fun ThumbImage(thumbnail: String, modifier: Modifier = Modifier) {
    // The same drawable is shown while the image loads and when loading fails.
    CoilImage(
        thumbnail,
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
        placeholder = R.drawable.movie_card_place_holder,
        error = R.drawable.movie_card_place_holder,
    )
}

@Preview
@Composable
private fun MovieThumbnailViewOverlayPreview() {
    val thumbnail = UiMovieThumbnail(
        thumbnailUrl = "url",
        title = "گناه فرشته",
        id = "1",
    )
    MovieThumbnailView(thumbnail = thumbnail, onClicked = {}, showOverlay = true)
}

@Preview
@Composable
private fun MovieThumbnailViewPreview() {
    val thumbnail = UiMovieThumbnail(
        thumbnailUrl = "url",
        title = "گناه فرشته",
        id = "1",
    )
    MovieThumbnailView(thumbnail = thumbnail, onClicked = {})
}
