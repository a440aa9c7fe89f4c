/*
 * Renders a horizontally scrollable row of detail tabs with an indicator under the selected tab.
 * TabRow puts a ScrollableTabRow in a Box, emits one TabItem per tab whose click reports that
 * tab's index, then overlays element b at the Box's bottom center.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.l
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.commons.horizontalFadingEdges
import com.melvonex.app.features.detail.moviedetail.components.TabItem
import detail.DetailUiState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TabRow(selectedTabIndex: Int, tabs: ImmutableList<DetailUiState.Companion.TabType>, onTabClicked: (Int) -> Unit) {
    Box(modifier = Modifier.h().l(top = 16.dp, bottom = 24.dp)) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.h().testTag("testTag_ScrollableTabRow").horizontalFadingEdges(),
            containerColor = Color.e(),
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                val tabPosition: TabPosition? = tabPositions.getOrNull(selectedTabIndex)
                if (tabPosition != null) {
                    // getOrNull handles an out-of-range selectedTabIndex: with 3 tabs and index 5
                    // no indicator is drawn and nothing throws.
                    drawIndicator(tabPosition)
                }
            },
            // The row draws its own divider below
            divider = {},
            tabs = {
                for (index in tabs.indices) {
                    val tab = tabs[index]
                    // remember keyed on onTabClicked and index reuses the click lambda across
                    // recompositions until either key changes; the tab at index 2 calls
                    // onTabClicked(2).
                    TabItem(
                        index == selectedTabIndex,
                        remember(onTabClicked, index) { { onTabClicked(index) } },
                        tab
                    )
                }
            }
        )
        // Emitted after the tab row, so the Box draws it on top; its color is Color.g() at 20%
        // alpha.
        b(modifier = Modifier.align(Alignment.BottomCenter), color = Color.g().copy(alpha = 0.2f))
    }
}

@Composable
private fun drawIndicator(tabPosition: TabPosition) {
    // The TabRowDefaults receiver brings tabIndicatorOffset and a into scope; tabIndicatorOffset
    // places the indicator at the given tab's position.
    with(TabRowDefaults) {
        a(
            Modifier.tabIndicatorOffset(tabPosition),
            2.dp,
            colorResource(R.color.new_detail_text_primary)
        )
    }
}
