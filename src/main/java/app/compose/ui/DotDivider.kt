/*
 * Draws one filled circle as a small separator between inline items.
 */
package app.compose.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DotDivider(
    modifier: Modifier = Modifier,
    height: Dp = 3.dp,
    width: Dp = 8.dp,
    color: Color = Color(0xFF888888),
) {
    // Padding comes before size, so with the defaults the dot is 3dp square with 8dp on each side,
    // 19dp wide in all.
    Canvas(
        modifier = modifier
            .padding(horizontal = width)
            .size(height)
    ) {
        drawCircle(
            color = color,
        )
    }
}
