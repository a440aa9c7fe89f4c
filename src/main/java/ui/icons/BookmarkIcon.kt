/*
 * Supplies the icon named Filled.Bookmark as an extension property on Icons.Filled, building one
 * vector path on the first read and serving the cached ImageVector after that. It is 24 by 24 dp
 * over a 24 by 24 viewport, so path coordinates map one to one onto dp at default size. It is
 * drawn with a black solid fill and is never auto-mirrored.
 */
package ui.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.DefaultFillType

// Built on first access and reused afterwards
private var cachedIcon: ImageVector? = null

public val Icons.Filled.bookmarkIcon: ImageVector
    get() {
        // Copying the var into a local lets the null check smart-cast it to a non-null
        // ImageVector, which a mutable top-level property does not allow directly.
        val icon = cachedIcon
        if (icon != null) {
            return icon
        }
        val builder = ImageVector.Builder(
            name = "Filled.Bookmark", defaultWidth = Dp(24.0f), defaultHeight =
            Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false
        )
        val pathFillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeLineCap = StrokeCap.Butt
        val strokeLineJoin = StrokeJoin.Bevel
        val path = PathBuilder()
        path.h(17.0f, 3.0f)
        path.d(7.0f)
        path.b(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        path.f(5.0f, 21.0f)
        path.g(7.0f, -3.0f)
        path.g(7.0f, 3.0f)
        path.j(5.0f)
        path.b(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.a()
        return builder.d(
            path.c(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeLineCap, strokeLineJoin, 1.0f
        ).f().also { cachedIcon = it }
    }
