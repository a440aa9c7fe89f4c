/*
 * Renders a crew bio screen that shows an error view, a loading view or the content, chosen from
 * the UI state, and the content is a movie grid under a header that shrinks and grows as the user
 * scrolls. CrewBioContent keeps the toolbar height in pixels as state and updates it from a nested
 * scroll connection, which sees scroll deltas before the grid does. CrewBioGridContent feeds that
 * height both to the grid's vertical translation and to CrewBioHeader. The header turns the height
 * into a 0–1 progress value that drives every fade, size and position change. User actions leave
 * through state.eventSink as CrewBioEvent values.
 */
package com.melvonex.app.features.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp

import com.melvonex.android.core.R.string
import com.melvonex.app.R.color
import com.melvonex.app.R.drawable
import com.melvonex.app.features.detail.CrewBioEvent
import com.melvonex.app.features.detail.CrewBioUiState

import unnamed.ComposeImage
import unnamed.Crew
import unnamed.ErrorMessage
import unnamed.LoadingView
import unnamed.LocalErrorFormatter
import unnamed.MovieList

/**
 * Tallest header height, not counting the status bar; the toolbar height state starts here and
 * scrolling can never push it above this.
 */
private val EXPANDED_TOP_BAR_HEIGHT = 300.dp
/**
 * Lowest the header can collapse to, and also the height of the toolbar row itself.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 56.dp
/**
 * Profile image diameter at progress 0; it is interpolated down to the collapsed size as progress
 * reaches 1.
 */
private val PROFILE_IMAGE_SIZE_EXPANDED = 100.dp
private val PROFILE_IMAGE_SIZE_COLLAPSED = 32.dp

@Composable
fun CrewBioScreenCompose(
    state: CrewBioUiState,
    modifier: Modifier = Modifier,
) {
    val errorFormatter = LocalErrorFormatter.current

    // Error is checked first, so if an error and isLoading are both set, the error view is the one
    // shown.
    when {
        state.error != null -> {
            ErrorMessage(
                message = errorFormatter.format(state.error),
                onRetry = { state.eventSink(CrewBioEvent.OnRetryClick) },
                modifier = modifier
                    .fillMaxSize()
                    .background(colorResource(color.all_app_background_color)),
                retryText = string.try_again,
            )
        }
        state.isLoading -> {
            LoadingView(
                modifier = modifier
                    .fillMaxSize()
                    .background(colorResource(color.all_app_background_color))
            )
        }
        else -> {
            CrewBioContent(
                state = state,
                modifier = modifier
            )
        }
    }
}

@Composable
fun CrewBioContent(
    state: CrewBioUiState,
    modifier: Modifier = Modifier,
) {
    // The same grid state goes to the grid and to the scroll connection, which reads it to know
    // whether the grid is at its top.
    val scrollState = rememberLazyGridState()
    val screenDensity = LocalDensity.current
    // Starts fully expanded; the value lives across recompositions because remember has no keys.
    var toolbarHeightPx by remember {
        mutableFloatStateOf(with(screenDensity) { EXPANDED_TOP_BAR_HEIGHT.toPx() })
    }
    val maxToolbarHeightPx = with(screenDensity) { EXPANDED_TOP_BAR_HEIGHT.toPx() }
    val minToolbarHeightPx = with(screenDensity) { COLLAPSED_TOP_BAR_HEIGHT.toPx() }

    // Remembered once, so the connection keeps the scroll state, the height delegate and the min
    // and max pixel values from the first composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            // Collapses the toolbar on upward scroll; expands it again only once the grid is back at its very top.
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                val currentToolbarHeight = toolbarHeightPx

                return when {
                    // Upward scroll collapses the header first. For example, with height 200px,
                    // min 150px and delta -80, the new height is 150, so 50 is consumed and
                    // Offset(0, -50) is returned, leaving -30 for the grid.
                    delta < 0 && currentToolbarHeight > minToolbarHeightPx -> {
                        val newHeight = (currentToolbarHeight + delta).coerceAtLeast(minToolbarHeightPx)
                        val consumed = currentToolbarHeight - newHeight
                        toolbarHeightPx = newHeight
                        Offset(0f, -consumed)
                    }
                    // Downward scroll expands the header only when the grid's first item is at
                    // offset 0. For example, height 160, max 300 and delta 200 clamp to 300, so
                    // 140 is consumed and 60 is left over.
                    delta > 0 &&
                        scrollState.firstVisibleItemIndex == 0 &&
                        scrollState.firstVisibleItemScrollOffset == 0 &&
                        currentToolbarHeight < maxToolbarHeightPx -> {
                        val newHeight = (currentToolbarHeight + delta).coerceAtMost(maxToolbarHeightPx)
                        val consumed = newHeight - currentToolbarHeight
                        toolbarHeightPx = newHeight
                        Offset(0f, consumed)
                    }
                    else -> Offset.Zero
                }
            }

            /**
             * Returns zero so all fling velocity goes to the grid; the header moves only through
             * the deltas that reach onPreScroll.
             */
            override suspend fun onPreFling(available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity {
                return androidx.compose.ui.unit.Velocity.Zero
            }

            /**
             * Nothing is taken after the grid scrolls, so any leftover goes on to outer nested
             * scroll parents.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return Offset.Zero
            }

            override suspend fun onPostFling(
                consumed: androidx.compose.ui.unit.Velocity,
                available: androidx.compose.ui.unit.Velocity
            ): androidx.compose.ui.unit.Velocity {
                return androidx.compose.ui.unit.Velocity.Zero
            }
        }
    }

    // The height goes down as a plain Float, so the children recompose on every height change.
    CrewBioGridContent(
        state = state,
        nestedScrollConnection = nestedScrollConnection,
        toolbarHeightPx = toolbarHeightPx,
        maxToolbarHeightPx = maxToolbarHeightPx,
        minToolbarHeightPx = minToolbarHeightPx,
        gridState = scrollState,
        modifier = modifier
    )
}

@Composable
private fun CrewBioGridContent(
    state: CrewBioUiState,
    nestedScrollConnection: NestedScrollConnection,
    toolbarHeightPx: Float,
    maxToolbarHeightPx: Float,
    minToolbarHeightPx: Float,
    gridState: LazyGridState,
    modifier: Modifier = Modifier,
) {
    // The nested scroll modifier sits on the shared parent, so it sees the grid's scrolls before
    // they are applied.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(color.surface_near_black))
            .windowInsetsPadding(WindowInsets.navigationBars)
            .nestedScroll(nestedScrollConnection)
    ) {
        // The grid is pushed down by the current toolbar height plus the status bar inset so it starts below the header
        val statusBarInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // The translation is applied only in the draw layer, so the grid keeps its full-size
        // layout and is not re-measured as the header height changes; its lower part is drawn past
        // the Box bottom.
        MovieList(
            state.movies,
            { clickAction -> state.eventSink(CrewBioEvent.OnItemClick(clickAction)) },
            gridState,
            Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = toolbarHeightPx + statusBarInset.toPx() }
        ) {
            // Biography text is drawn only when the crew entry exists and its biography is
            // non-empty.
            val biography = state.crew?.biography
            if (!biography.isNullOrEmpty()) {
                Text(
                    text = biography,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }

        // Header overlay drawn on top of the grid
        CrewBioHeader(
            toolbarHeightPx = toolbarHeightPx,
            maxToolbarHeightPx = maxToolbarHeightPx,
            minToolbarHeightPx = minToolbarHeightPx,
            crew = state.crew,
            onBackClick = { state.eventSink(CrewBioEvent.OnBackClick) }
        )
    }
}

@Composable
fun CrewBioHeader(
    toolbarHeightPx: Float,
    maxToolbarHeightPx: Float,
    minToolbarHeightPx: Float,
    crew: Crew?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Pixels are turned back into dp and the status bar inset is added, so the header also covers
    // the area behind the status bar.
    val headerHeight = with(density) { toolbarHeightPx.toDp() } + topPadding
    // 0 when fully expanded, 1 when fully collapsed
    val toolbarProgress = (maxToolbarHeightPx - toolbarHeightPx) / (maxToolbarHeightPx - minToolbarHeightPx)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(headerHeight)
    ) {
        // Children are drawn in order, so the blurred image sits at the bottom, then the gradient,
        // the toolbar and the profile image, with the name on top.
        HeaderBackgroundImage(
            imageUrl = crew?.profile?.w1000_and_h1450_bestv2?.url,
            toolbarProgress = toolbarProgress
        )
        ImageGradientBrush()

        HeaderToolbar(
            name = crew?.name?.text,
            toolbarProgress = toolbarProgress,
            topPadding = topPadding,
            onBackClick = onBackClick,
            modifier = Modifier.align(Alignment.TopCenter)
        )

        AnimatedProfileImage(
            imageUrl = crew?.profile?.w1000_and_h1450_bestv2?.url,
            toolbarProgress = toolbarProgress,
            topPadding = topPadding
        )

        // Crew name below the profile image, fading out while the header collapses
        if (toolbarProgress < 0.5f) {
            // Alpha is 1 - 2p, so it reaches 0 at p = 0.5, which is where the if stops drawing it.
            // The 216dp top padding puts the name just below the expanded image, which spans 100dp
            // to 200dp.
            Text(
                text = crew?.name?.displayText() ?: "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 100.dp + PROFILE_IMAGE_SIZE_EXPANDED + 16.dp)
                    .graphicsLayer { alpha = 1f - toolbarProgress * 2f },
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Declared on BoxScope so it can align itself inside the header Box; the row is the collapsed
 * height plus the status bar, with its content padded below the status bar.
 */
@Composable
private fun BoxScope.HeaderToolbar(
    name: String?,
    toolbarProgress: Float,
    topPadding: Dp,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background alpha equals progress, so the row is transparent when expanded and fully opaque
    // when collapsed.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(COLLAPSED_TOP_BAR_HEIGHT + topPadding)
            .background(Color(0xFF111111).copy(alpha = toolbarProgress))
            .align(Alignment.TopCenter)
            .padding(top = topPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back button
        ComposeImage(
            drawable.ic_arrow_forward_white_24dp,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .clickable { onBackClick() }
        )

        // Crew name (only show when collapsed)
        if (toolbarProgress > 0.8f) {
            // Appears only above 0.8 and starts at that alpha, not at 0. The 60dp padding after
            // the 16dp + 24dp back icon puts the text at 100dp, clear of the collapsed profile
            // image, which ends at 56 + 32 = 88dp.
            Text(
                text = name ?: "",
                modifier = Modifier
                    .padding(start = 60.dp)
                    .alpha(toolbarProgress),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
private fun HeaderBackgroundImage(
    imageUrl: String?,
    toolbarProgress: Float,
    modifier: Modifier = Modifier,
) {
    // Blurred and faded out by 1 - progress, so it is fully visible when expanded and gone when
    // collapsed.
    ComposeImage(
        url = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .fillMaxSize()
            .blur(16.dp)
            .alpha(1f - toolbarProgress)
    )
}

@Composable
private fun AnimatedProfileImage(
    imageUrl: String?,
    toolbarProgress: Float,
    topPadding: Dp,
    modifier: Modifier = Modifier,
) {
    // Each value is interpolated linearly with progress. For a 400dp wide screen at p = 0.5, the
    // size is 66dp, x is (150 + 56)/2 = 103dp and y is 56dp plus half the top inset.
    val animatedSize = lerp(
        start = PROFILE_IMAGE_SIZE_EXPANDED,
        stop = PROFILE_IMAGE_SIZE_COLLAPSED,
        fraction = toolbarProgress
    )

    // Horizontally centered while expanded
    val expandedTranslationX = (LocalConfiguration.current.screenWidthDp.dp - PROFILE_IMAGE_SIZE_EXPANDED) / 2f

    // The collapsed y of 12dp below the inset centers the 32dp image in the 56dp toolbar row,
    // since (56 - 32)/2 = 12.
    val animatedTranslationY = lerp(
        start = 100.dp,
        stop = 12.dp + topPadding,
        fraction = toolbarProgress
    )

    // The collapsed x of 56dp places the image just to the right of the back icon's 16dp + 24dp.
    val animatedTranslationX = lerp(
        start = expandedTranslationX,
        stop = 56.dp,
        fraction = toolbarProgress
    )

    // The offset is measured from the header's top-start corner; the gray background shows inside
    // the clipped circle wherever the image does not cover it.
    ComposeImage(
        url = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        placeholder = drawable.ic_empty_crew_profile,
        error = drawable.ic_empty_crew_profile,
        modifier = modifier
            .offset(animatedTranslationX, animatedTranslationY)
            .size(animatedSize)
            .clip(CircleShape)
            .background(Color.Gray)
    )
}

@Composable
private fun ImageGradientBrush(
    modifier: Modifier = Modifier,
) {
    // Fades from transparent to the same color as the screen background, so the bottom edge of the
    // header image blends into the grid area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        colorResource(color.surface_near_black)
                    )
                )
            )
    )
}
