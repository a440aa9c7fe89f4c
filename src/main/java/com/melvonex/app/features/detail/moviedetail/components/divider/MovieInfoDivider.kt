/*
 * Draws a 1 dp vertical rule with 16 dp of horizontal padding on each side, in the detail button
 * background color, and previews it inside AppTheme.
 */
package com.melvonex.app.features.detail.moviedetail.components.divider

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun MovieInfoDivider(
    modifier: Modifier = Modifier,
) {
    // The parameter is shadowed so the padding is appended after the caller's modifiers. For
    // example, a caller's height(20.dp) is applied first, then the 16 dp padding on the left and
    // right.
    var modifier = modifier
    modifier = modifier.padding(horizontal = 16.dp)
    // Height is not set here, so it depends on the modifier and the parent's constraints; the
    // color differs from CommentDivider's border color.
    VerticalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = colorResource(id = R.color.new_detail_button_background_color),
    )
}

@Preview
@Composable
private fun SeriesInfoDividerPreview() {
    AppTheme(true) {
        MovieInfoDivider()
    }
}
