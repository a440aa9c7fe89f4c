/*
 * Shows a crew member's photo as a circle that scales with its container's width. A default
 * profile drawable is used while the image loads or if it fails.
 */
package com.melvonex.app.features.detail.moviedetail.components.image

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.image.CoilImage
import com.melvonex.app.R

@Composable
internal fun CrewImage(imageUrl: String, modifier: Modifier = Modifier) {
    // Padding comes before aspectRatio, so the square is measured from the width left after 12dp
    // is removed on each side. A 100dp-wide parent gives a 76dp circle. The crop fills that square
    // before clipping.
    CoilImage(
        imageUrl,
        modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .aspectRatio(1f)
            .clip(CircleShape),
        ContentScale.Crop,
        placeholder = R.drawable.profile_default_img,
        error = R.drawable.profile_default_img,
    )
}

@Preview
@Composable
private fun CrewImagePreview() {
    CrewImage("crewUrl")
}
