/*
 * Renders a string as justified text under a forced right-to-left layout direction, with the font
 * family from rtlFontFamily. The caller's color, style, font size and modifier pass straight to
 * Material3 Text, and the direction override covers only this subtree, so siblings keep the
 * ambient direction.
 */
package app.ui.common

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

@Composable
fun JustifiedRTLText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Right-to-left layout so justified lines start from the right edge
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        // The explicit fontFamily overrides any family set in style, because Text merges its
        // explicit parameters over the style.
        Text(
            text = text,
            color = color,
            style = style,
            fontSize = fontSize,
            fontFamily = rtlFontFamily(),
            textAlign = TextAlign.Justify,
            modifier = modifier,
        )
    }
}
