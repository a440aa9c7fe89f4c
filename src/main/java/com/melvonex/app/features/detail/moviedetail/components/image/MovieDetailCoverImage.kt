/*
 * Loads a remote cover image, cropped to fill whatever bounds the caller gives it, and tagged so
 * tests can find it.
 */
package com.melvonex.app.features.detail.moviedetail.components.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.melvonex.app.R
import coil.compose.AsyncImage

@Composable
fun MovieDetailCoverImage(imageUrl: String, modifier: Modifier = Modifier) {
    // The content description is null, so accessibility services treat the cover as decorative.
    AsyncImage(
        imageUrl,
        null,
        modifier.testTag("testTag_cover_image"),
        // a local placeholder is only shown in previews
        placeholder = if (LocalInspectionMode.current) painterResource(
            R.drawable.movie_card_place_holder
        ) else null,
        contentScale = ContentScale.Crop,
    )
}

@Preview
@Composable
private fun MovieDetailCoverImagePreview() {
    // The preview runs in inspection mode, so the placeholder branch above supplies the local
    // drawable.
    MovieDetailCoverImage("coverUrl")
}
