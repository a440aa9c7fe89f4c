/*
 * Shows one gallery item as a full-width, rounded, cropped image card that reports taps through
 * one callback with the item and its index. For video items, a translucent circular play button
 * sits in the centre and sends the same item and index. A preview renders the first item of the
 * sample media.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvonex.app.R

import app.ui.image.CoilImage
import app.ui.model.ImageAndVideos
import app.ui.model.ImageAndVideos.Media

@Composable
fun MoviePosterView(
    poster: Media,
    index: Int,
    onClicked: (Media, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before clip and aspectRatio, so the tap target covers the full-width,
    // 275dp-tall bounds rather than only the clipped shape.
    val mod = modifier
        .fillMaxWidth()
        .height(275.dp)
        .clickable { onClicked(poster, index) }
    Box(
        modifier = mod
            .clip(MaterialTheme.shapes.medium)
            .aspectRatio(1.7391305f)
    ) {
        // Placeholder and error use the same drawable, so a failed load looks the same as one
        // still loading.
        CoilImage(
            model = poster.bigCover,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            colorFilter = null,
            placeholder = R.drawable.movie_card_place_holder,
            error = R.drawable.movie_card_place_holder
        )
        // Only videos get a play button over the poster
        if (poster is Media.Video) {
            // Passes the card's own poster and index, so a tap on the button and a tap on the card
            // reach the caller the same way.
            CircularPlayButton(
                onClicked = { onClicked(poster, index) },
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun CircularPlayButton(onClicked: () -> Unit, modifier: Modifier = Modifier) {
    // The colour resource's alpha is replaced with 0.25, so the poster stays visible behind the
    // 55dp button.
    FilledIconButton(
        onClick = onClicked,
        modifier = modifier.size(55.dp),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = colorResource(id = R.color.new_detail_trailer_button_background)
                .copy(alpha = 0.25f)
        )
    ) {
        Image(
            painter = painterResource(id = R.drawable.selector_play_detail),
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun MoviePosterViewPreview() {
    // The sample media list must be non-null and non-empty, or !! or first() throws when the
    // preview renders.
    MoviePosterView(
        poster = ImageAndVideos.bigCover.medias!!.first(),
        index = 0,
        onClicked = { _, _ -> }
    )
}
