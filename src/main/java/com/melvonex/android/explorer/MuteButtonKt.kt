/*
 * Draws a tap target that shows the volume-off icon when muted and the volume-up icon otherwise;
 * the caller holds the muted state and must flip it in the click callback.
 */
package com.melvonex.android.explorer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import com.melvonex.commonuiresources.R

@Composable
fun MuteButton(modifier: Modifier = Modifier, onMuteToggledClicked: () -> Unit, muted: Boolean) {
    IconButton(onClick = onMuteToggledClicked, modifier = modifier) {
        // Color.Unspecified leaves the icon untinted, drawn over a circle in the shared resource
        // colour with 4 dp of padding.
        Icon(
            imageVector = if (muted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
            contentDescription = "Play sound on or off",
            modifier = Modifier
                .background(colorResource(R.color.button_background), CircleShape)
                .padding(4.dp),
            tint = Color.Unspecified,
        )
    }
}
