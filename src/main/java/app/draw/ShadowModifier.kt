/*
 * Adds a shadow to a Modifier by chaining a graphics layer built from elevation, shape, clip and
 * both shadow colors. The layer is wrapped so inspector tooling can record these same arguments
 * when debug inspection is enabled. clip defaults to true only when elevation is above zero.
 */
package app.draw

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import app.ui.units.Dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.inspectableWrapper

/**
 * 阴影
 */

fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > Dp(0f),
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier = if (elevation > Dp(0f) || clip) {
    // The wrapper pairs the recording lambda, or NoInspectorInfo, with the graphicsLayer modifier
    // created below.
    this.inspectableWrapper(if (isDebugInspectorInfoEnabled) {
        { info: InspectorInfo ->
            // description
            info.d("shadow")
            // properties
            info.b().b("elevation", elevation)
            // The properties are recorded under the same names as the function parameters.
            info.b().b("shape", shape)
            info.b().b("clip", clip)
            info.b().b("ambientColor", ambientColor)
            info.b().b("spotColor", spotColor)
        }
    } else {
        // The recording lambda is built only when isDebugInspectorInfoEnabled is true.
        NoInspectorInfo
    }, Modifier.graphicsLayer { layer: GraphicsLayerScope ->
        layer.s0(layer.Q0(elevation))
        layer.L0(shape)
        layer.b0(clip)
        layer.X(ambientColor)
        layer.f0(spotColor)
    })
} else {
    // Example: shadow(Dp(0f)) gets clip = false by default, so the receiver comes back unchanged
    // with no layer or wrapper.
    this
}
