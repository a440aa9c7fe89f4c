/*
 * Holds one shared composable lambda that only renders Title().
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDetailViewTopAppBarKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Title()
    }
}
