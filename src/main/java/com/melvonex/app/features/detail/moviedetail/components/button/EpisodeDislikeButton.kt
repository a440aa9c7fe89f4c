/*
 * Draws a 30 dp filled icon button that shows a thumb-down vector drawable on a translucent black
 * container with black content. It takes only a modifier and no callback. The caller's modifier is
 * chained before the fixed size and the test tag.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun EpisodeDislikeButton(
    modifier: Modifier = Modifier
) {
    
    FilledIconButton(
        onClick = {},
        shape = MaterialTheme.shapes.medium,
        modifier = modifier
            .size(30.dp)
            .testTag("testTag_EpisodeDislikeButton"),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color.Black.copy(alpha = 0.12f),
            contentColor = Color.Black
        )
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_thumb_down_off),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
        )
    }
}

@Preview
@Composable
private fun EpisodeDislikeButtonPreview() {
    // Previews the button inside AppTheme, with the theme's first argument set to true.
    AppTheme(true) {
        EpisodeDislikeButton()
    }
}
