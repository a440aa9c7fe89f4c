/*
 * Holds shared composables for the offline movie qualities selection content: the
 * movie_exist_in_downloads_for_play text, an 8 dp spacer, the online play label and a sample of
 * the whole content. Both texts use the same fixed color and the same theme typography style. The
 * sample renders a single file entry with no-op callbacks.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import app.player.OfflineGalleryMovie
import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsOfflineMovieQualitiesSelectionContentKt {
    /**
     * The LazyItemScope receiver means it runs only as a lazy list item, and the bottom padding
     * separates it from the items after it.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.movie_exist_in_downloads_for_play),
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color(4293454056),
            style = MaterialTheme.typography.o()
        )
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }

    /**
     * The test tag lets UI tests locate the online play label.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.online_play), modifier = Modifier.testTag("testTag_OfflineMovieBottomSheet_OnlinePlayButton"), color = Color(4293454056), style = MaterialTheme.typography.o())
    }

    /**
     * The callbacks are remembered no-ops, so taps in the sample do nothing and keep the same
     * lambda instances across recompositions.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        OfflineMovieQualitiesSelectionContent(files = persistentListOf(OfflineGalleryMovie(baseDownloadPath = "", fileName = "Movie file name", downloadId = "")), onItemClick = remember { { _: OfflineGalleryMovie -> } }, onPlayOnline = remember { { } })
    }
}
