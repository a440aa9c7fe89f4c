/*
 * Shows a scrolling list with one tappable row per offline quality, each labelled with its file
 * name, followed by one row that asks for online playback instead. Nothing is played here. The
 * tapped OfflineGalleryMovie, or the online request, goes back to the caller through the two
 * callbacks. Rows follow the order of the given list.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.player.OfflineGalleryMovie
import theme.AppTheme

@Composable
fun OfflineMovieQualitiesSelectionContent(
    qualities: ImmutableList<OfflineGalleryMovie>,
    onQualityClicked: (OfflineGalleryMovie) -> Unit,
    onPlayOnlineClicked: () -> Unit,
    modifier: Modifier =Modifier,
) {
    // The 150dp minimum height keeps the list from collapsing when qualities is empty. The online
    // row is still shown in that case. UI tests find the list by its test tag.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 150.dp)
            .testTag("testTag_OfflineMovieBottomSheet")
    ) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Each entry in qualities gets one row. Equal entries appear twice, because no key is
        // supplied.
        items(qualities) { quality ->
            Surface(
                onClick = { onQualityClicked(quality) },
                shape = MaterialTheme.shapes.large,
                color = Color.Transparent
            ) {
                // The quality label uses a fixed light-gray colour. The online label below keeps
                // the Surface's default content colour.
                Text(
                    text = quality.fileName,
                    color = Color(0xFFE8E8E8),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // This spacer separates the last quality row from the online row.
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            Surface(
                onClick = { onPlayOnlineClicked() },
                shape = MaterialTheme.shapes.large,
                color = Color.Transparent
            ) {
                Text(text = "پخش آنلاین")
            }
        }
    }
}

@Preview
@Composable
private fun OfflineMovieQualitiesSelectionContentPreview(
) {
    AppTheme(darkTheme = true) {
        // The preview uses the dark theme and passes no-op lambdas for both callbacks, in their
        // parameter order.
        OfflineMovieQualitiesSelectionContent(
            qualities = persistentListOf(
                OfflineGalleryMovie(
                    fileId = "11",
                    fileName = "1منbg8",
                    nextEpisodeUid = ""
                ),
                OfflineGalleryMovie(
                    fileId = "11c8",
                    fileName = "1099c",
                    nextEpisodeUid = ""
                ),
            ),
            {},
            {},
        )
    }
}
