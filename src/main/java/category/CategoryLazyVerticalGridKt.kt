/*
 * Shows categories as a two-column grid with 5dp outer padding and 5dp gaps. Each cell is a
 * clickable 4:3 tile of the square cover image, cropped and clipped to the theme's large shape.
 * The grid looks up each item by index in list.categories and passes it to GridCategoryItem
 * together with the shared callback, which reports the tapped Category back. Unlike the list
 * layout, no title or gradient is drawn.
 */
package category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import imageloading.RemoteAsyncImage
import app.category.model.Category
import app.ui.common.CategoryItems

@Composable
fun CategoryLazyVerticalGrid(
    list: CategoryItems,
    onCategoryClicked: (Category) -> Unit,
) {
    // Two fixed columns split the width left after padding and spacing. For example, a 360dp width
    // minus 10dp of padding and a 5dp gap gives 172.5dp per column, so each tile is about 129dp
    // tall.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        modifier = Modifier.fillMaxHeight(),
    ) {
        // Items are indexed into list.categories, and the key is read from the same list, so each key
        // must stay unique and in sync with the list size.
        items(list.categories.size, key = { list.categories[it].categoryId }) { index ->
            GridCategoryItem(
                category = list.categories[index],
                modifier = Modifier,
                onCategoryClicked = onCategoryClicked,
            )
        }
    }
}

@Composable
fun GridCategoryItem(category: Category, modifier: Modifier = Modifier, onCategoryClicked: (Category) -> Unit) {
    // aspectRatio comes after fillMaxWidth, so the tile's height is derived from its width. The
    // clip is applied only to the image, so the clickable area is the full unclipped box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .clickable { onCategoryClicked(category) },
    ) {
        // Crop scales the square image to fill the 4:3 tile and trims what overflows, so some of
        // its top and bottom is cut off.
        RemoteAsyncImage(
            imageUrl = category.squareCoverUrl,
            iconPrefKey = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialTheme.shapes.large),
            contentScale = ContentScale.Crop,
        )
    }
}
