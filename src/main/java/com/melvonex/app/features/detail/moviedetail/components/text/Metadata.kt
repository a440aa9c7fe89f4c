/*
 * Renders one metadata entry on the movie detail screen as an icon, a text label or an icon
 * followed by a label, choosing the layout from the MetadataUiItem subtype. Metadata is the only
 * non-private entry point and passes each variant's fields to one of three private composables.
 * All three tint with the same tag color resource, size icons at 18dp and draw labels as
 * single-line labelMedium text, so mixed entries look alike side by side.
 */
package com.melvonex.app.features.detail.moviedetail.components.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.data.MetadataUiItem
import theme.AppTheme
import androidx.compose.ui.tooling.preview.Preview

/**
 * The caller's modifier reaches the outermost element of whichever variant is drawn.
 */
@Composable
internal fun Metadata(data: MetadataUiItem, modifier: Modifier = Modifier) {
    when (data) {
        is MetadataUiItem.Icon -> MetadataIcon(data.icon, modifier = modifier)
        is MetadataUiItem.Text -> MetadataText(data.title, modifier)
        is MetadataUiItem.TextWithIcon -> MetadataTextWithIcon(
            data.title,
            data.icon,
            modifier = modifier,
        )
    }
}

@Composable
private fun MetadataTextWithIcon(
    title: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
) {
    // The modifier goes on the Row, so size and padding from the caller apply to the pair as a
    // whole, and spacedBy keeps a 4dp gap between icon and label.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The icon is sized with a fresh Modifier rather than the caller's, so it stays 18dp
        // whatever the caller passes; a null contentDescription leaves the icon out of
        // accessibility announcements.
        Icon(
            painter = painterResource(id = icon),
            tint = colorResource(id = R.color.new_detail_tag_color),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        // maxLines = 1 cuts a long title to one line instead of growing the row's height.
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(id = R.color.new_detail_tag_color),
            maxLines = 1,
        )
    }
}

@Composable
private fun MetadataIcon(@DrawableRes icon: Int, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and size(18.dp) is appended after it.
    Icon(
        painter = painterResource(id = icon),
        tint = colorResource(id = R.color.new_detail_tag_color),
        contentDescription = null,
        modifier = modifier.size(18.dp),
    )
}

@Composable
private fun MetadataText(title: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier = modifier,
        color = colorResource(id = R.color.new_detail_tag_color),
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Preview
@Composable
private fun MetadataTextWithIconPreview() {
    // Shows the icon-plus-label variant with a short sample title.
    AppTheme { Metadata(MetadataUiItem.TextWithIcon("123", R.drawable.ic_play_series_24)) }
}

@Preview
@Composable
private fun MetadataTextPreview() {
    // About 34 hours, enough to show how a long duration renders.
    AppTheme { Metadata(MetadataUiItem.Text("34:10:00")) }
}

@Preview
@Composable
private fun MetadataIconPreview() {
    // Shows the variant that draws only an icon.
    AppTheme { Metadata(MetadataUiItem.Icon(R.drawable.ic_ads_24)) }
}
