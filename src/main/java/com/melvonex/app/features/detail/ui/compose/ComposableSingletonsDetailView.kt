/*
 * Holds shared composables for the detail screen: a snackbar renderer with fixed colors and a
 * sample VideoDetailScreen. The sample takes its movie info, offline gallery list and first five
 * media items from DetailUiState.sample(). It also sets no bookmark, a neutral reaction and a
 * remembered no-op event handler. A third lambda composes that sample inside a
 * CompositionLocalProvider, so any ErrorMapperLocal read within it gets a DefaultErrorMapper.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import common.ErrorMapperLocal
import detail.DetailUiState
import detail.ScreenEvent
import mc.a_2
import app.ui.model.UiBookmarkState
import app.ui.model.UiLikeState
import app.ui.model.UiMovie
import reaction.UserReaction
import app.core.state.DefaultErrorMapper

internal object ComposableSingletonsDetailViewKt {
    /**
     * Renders whatever SnackbarData the host passes, with a test tag so UI tests can find the
     * snackbar node.
     */
    internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        Snackbar(snackbarData = data, modifier = Modifier.testTag("testTag_snackbar"), containerColor = Color(4280690214), contentColor = Color(4293454056), dismissActionContentColor = Color(4293454056))
    }

    // Detail screen filled with sample state.
    internal val `lambda-2`: @Composable () -> Unit = {
        VideoDetailScreen(state = DetailUiState(uid = "uid", movie = UiMovie(uid = "uid", info = DetailUiState.Companion.sample().movie.info), bookmarkState = UiBookmarkState(isBookmarked = false), userReaction = UiLikeState(userReaction = UserReaction.NEUTRAL), offlineGalleryMediaList = DetailUiState.Companion.sample().offlineGalleryMediaList, mediaList = a_2.i(DetailUiState.Companion.sample().mediaList.take(5)), onEvent = remember { { _: ScreenEvent -> } }))
    }

    /**
     * Reads lambda-2 when it is composed, not when the object initializes.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        CompositionLocalProvider(ErrorMapperLocal provides DefaultErrorMapper(), content = `lambda-2`)
    }
}
