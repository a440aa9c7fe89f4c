/*
 * Shows a commenter's profile picture as a fixed-size circular image loaded from a URL, with a
 * default profile drawable used instead.
 */
package com.melvonex.app.features.detail.moviedetail.components.image

import androidx.compose.foundation.layout.size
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
fun CommentAvatar(imageUrl: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then a 48dp size and a circle clip, so the avatar
    // always ends up as a 48dp circle. The same default image appears while loading and on error.
    CoilImage(
        imageUrl,
        modifier
            .size(48.dp)
            .clip(CircleShape),
        ContentScale.Crop,
        placeholder = R.drawable.profile_default_img,
        error = R.drawable.profile_default_img,
    )
}

@Preview
@Composable
private fun CommentAvatarPreview() {
    CommentAvatar(
        imageUrl = "",
    )
}
