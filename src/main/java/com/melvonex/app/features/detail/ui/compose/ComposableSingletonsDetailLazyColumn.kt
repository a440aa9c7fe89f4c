/*
 * Holds one shared composable that adds a fixed 50 dp vertical spacer as lazy grid item content.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDetailLazyColumnKt {
    /**
     * The LazyGridItemScope receiver means only a grid item block can invoke it.
     */
    internal val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(50.dp)
        )
    }
}
