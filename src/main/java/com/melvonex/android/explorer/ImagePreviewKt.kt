/*
 * Shows one image, loaded from a URL by CoilImage, across the full available width on a black
 * background and centred in its box.
 */
package com.melvonex.android.explorer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.ui.image.CoilImage

@Composable
fun ImagePreview(previewImageUrl: String, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // ContentScale.Fit scales the whole image without cropping, so any area it leaves
        // uncovered shows the black background.
        CoilImage(
            model = previewImageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )
    }
}
