/*
 * Draws an empty Cloudy container, sized by the caller's modifier, as the dialog's backdrop layer.
 */
package com.melvonex.app.ui.dialog.survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.skydoves.cloudy.Cloudy

@Composable
internal fun CloudyBlurBackground(
    modifier: Modifier,
) {
    Cloudy(modifier = modifier) {
    }
}
