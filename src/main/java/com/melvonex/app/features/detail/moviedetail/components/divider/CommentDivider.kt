/*
 * Draws a 1 dp horizontal rule in the detail border and divider color, and previews it inside
 * AppTheme.
 */
package com.melvonex.app.features.detail.moviedetail.components.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun CommentDivider(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed through unchanged, so width and spacing come from the
    // caller; only the thickness and color are fixed here.
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = colorResource(id = R.color.new_detail_border_and_divider_color),
    )
}

@Preview
@Composable
private fun CommentDividerPreview() {
    AppTheme(true) {
        CommentDivider()
    }
}
