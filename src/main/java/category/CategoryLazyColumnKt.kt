/*
 * Renders categories as a vertically scrolling list of 150dp tall clickable banners. Each banner
 * stacks the cover image, cropped to fill, then a darkening gradient over its lower half, then the
 * white title at the bottom center. CategoryLazyColumn keys each row by categoryId and passes its
 * callback down, and a tapped row hands its own Category back. The gradient is an extension on
 * BoxWithConstraintsScope so it can read the row's maxHeight, which means it can only be called
 * inside a BoxWithConstraints.
 */
package category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import imageloading.RemoteAsyncImage
import app.category.model.Category
import app.ui.common.CategoryItems

@Composable
private fun CategoryItemWithTitle(
    category: Category,
    onClick: (Category) -> Unit,
) {
    // BoxWithConstraints is used instead of Box so the gradient can size itself from maxHeight:
    // with 150dp rows it covers the bottom 75dp. Children draw in order, so the title ends up
    // above the darkened area.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .clickable(onClick = { onClick(category) }),
        contentAlignment = Alignment.BottomCenter,
    ) {
        RemoteAsyncImage(
            imageUrl = category.coverUrl,
            iconPrefKey = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        VerticalGradientBox()
        Text(
            text = category.title.display,
            style = MaterialTheme.typography.titleLarge,
            color = Color.White,
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }
}

// Transparent-to-dark gradient covering the lower half of the surrounding box.
@Composable
private fun BoxWithConstraintsScope.VerticalGradientBox(
    modifier: Modifier = Modifier,
) {
    // Alpha rises across the stops, so the box is fully transparent at its top and darkest at the
    // bottom edge, where the title sits.
    Box(
        modifier = modifier
            .height(maxHeight / 2)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0x00000000),
                        Color(0x32000000),
                        Color(0x66000000),
                        Color(0x99000000),
                    ),
                ),
            ),
    )
}

@Composable
fun CategoryLazyColumn(
    list: CategoryItems,
    onCategoryClicked: (Category) -> Unit,
) {
    LazyColumn {
        // LazyColumn needs unique keys, so two categories with the same categoryId make it throw.
        // Stable keys keep each row's state attached to its category when the list changes.
        items(list.categories, key = Category::categoryId) {
            CategoryItemWithTitle(
                category = it,
                onClick = onCategoryClicked,
            )
        }
    }
}
