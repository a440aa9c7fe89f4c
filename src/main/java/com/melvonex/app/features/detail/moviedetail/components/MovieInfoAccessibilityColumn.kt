/*
 * Renders the accessibility section of the movie detail screen as a heading followed by one
 * clickable row per entry in the given list. Each row shows the entry's icon loaded from a URL,
 * its title and a play button. Tapping the row or the button calls the same per-row callback,
 * which the column turns into onClicked with that row's version. The column holds no state of its
 * own and draws whatever list the caller passes.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.text.MovieInfoRowText
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.model.UiAccessibilityVersion
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme

@Composable
fun MovieInfoAccessibilityColumn(
    otherVersions: ImmutableList<UiAccessibilityVersion>,
    onClicked: (UiAccessibilityVersion) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.testTag("testTage_accessibility_column")
    ) {
        MovieInfoRowText(stringResource(R.string.accessibility))
        Spacer(modifier = Modifier.height(12.dp))
        // Each lambda captures its own version, so a tap reports the entry of the row that was
        // tapped. The 4dp spacer follows every item, including the last, so the column ends with a
        // 4dp gap.
        otherVersions.fastForEach { version ->
            OtherVersionsItem(version, onClick = { onClicked(version) })
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Composable
private fun OtherVersionsItem(
    version: UiAccessibilityVersion,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .drawBehind {
                drawRoundRect(color = Color.White, cornerRadius = CornerRadius(12f), alpha = 0.08f)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // The icon string is passed to Coil as the image model, so it is treated as a URL.
        MovieIcon(version.icon)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = version.title, color = Color.White, style = MaterialTheme.typography.labelMedium)
        // A weighted spacer in the Row takes all leftover width, which pushes the play button to
        // the trailing edge whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        // The row and the button share one callback, so both targets report the same version.
        PlayButton(onClick = onClick)
    }
}

@Composable
private fun MovieIcon(imageUrl: String) {
    // The info drawable shows only as the placeholder while the remote icon loads. The same tint
    // colour is applied to the drawn image.
    val fallbackIcon = painterResource(R.drawable.ic_info_24)
    AsyncImage(
        model = imageUrl,
        modifier = Modifier.size(24.dp),
        contentDescription = null,
        placeholder = fallbackIcon,
        colorFilter = ColorFilter.tint(colorResource(R.color.new_detail_text_primary))
    )
}

@Composable
private fun PlayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    FilledIconButton(
        onClick = onClick,
        modifier = modifier
            .padding(8.dp)
            .size(40.dp),
        shape = MaterialTheme.shapes.extraSmall,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color.White.copy(alpha = 0.12f),
            contentColor = colorResource(R.color.new_detail_text_primary)
        ),
        content = { Icon(painter = painterResource(R.drawable.ic_play_fill_24), contentDescription = null) })
}

@Preview
@Composable
fun MovieInfoOtherVersionsColumnPreview() {
    AppTheme {
        Surface {
            MovieInfoAccessibilityColumn(
                otherVersions = persistentListOf(
                    UiAccessibilityVersion("", "", "", ""),
                    UiAccessibilityVersion("", "", "", "")
                ), onClicked = {}
            )
        }
    }
}
