/*
 * Supplies the icon named Filled.Clear as an extension property on Icons.Filled, building its
 * single vector path on the first read and keeping the resulting ImageVector in this file's
 * private variable. It measures 24 by 24 dp over a 24 by 24 viewport, so path coordinates equal dp
 * at default size. It uses a black solid fill without auto-mirroring.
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

public val Icons.Filled.clearIcon: ImageVector
    get() {
        val icon = cachedIcon
        if (icon != null) {
            return icon
        }
        val builder = ImageVector.Builder(
            name = "Filled.Clear", defaultWidth = Dp(24.0f), defaultHeight =
            Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false
        )
        val pathFillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeLineCap = StrokeCap.Butt
        val strokeLineJoin = StrokeJoin.Bevel
        val path = PathBuilder()
        // The path steps below match those in CloseIcon step for step, so both icons draw the same
        // shape under different names.
        path.h(19.0f, 6.41f)
        path.f(17.59f, 5.0f)
        path.f(12.0f, 10.59f)
        path.f(6.41f, 5.0f)
        path.f(5.0f, 6.41f)
        path.f(10.59f, 12.0f)
        path.f(5.0f, 17.59f)
        path.f(6.41f, 19.0f)
        path.f(12.0f, 13.41f)
        path.f(17.59f, 19.0f)
        path.f(19.0f, 17.59f)
        path.f(13.41f, 12.0f)
        path.a()
        return builder.d(
            path.c(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f,
            strokeLineCap, strokeLineJoin, 1.0f
        ).f().also { cachedIcon = it }
    }
