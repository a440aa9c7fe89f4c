package app.draw

import androidx.compose.ui.graphics.A1_2
import androidx.compose.ui.graphics.B1_2
import androidx.compose.ui.graphics.C1_2
import androidx.compose.ui.graphics.U1_2
import androidx.compose.ui.graphics.b2_2
import androidx.compose.ui.graphics.v0_2
import androidx.compose.ui.k_2
import androidx.compose.ui.platform.I0_2
import androidx.compose.ui.platform.K0_2
import app.ui.units.Dp

/**
 * 阴影
 */

fun k_2.shadow(
    elevation: Dp,
    shape: b2_2 = U1_2.a(),
    clip: Boolean = elevation > Dp(0f),
    ambientColor: v0_2 = C1_2.a(),
    spotColor: v0_2 = C1_2.a()
): k_2 = if (elevation > Dp(0f) || clip) {
    // A layer is added only for positive elevation or an explicit clip; otherwise the chain is
    // returned unchanged. Clip defaults to true exactly when elevation is positive, so the default
    // zero elevation adds nothing.
    I0_2.b(this, if (I0_2.c()) {
        { info: K0_2 ->
            // description
            info.d("shadow")
            // properties
            info.b().b("elevation", elevation)
            info.b().b("shape", shape)
            info.b().b("clip", clip)
            info.b().b("ambientColor", ambientColor)
            info.b().b("spotColor", spotColor)
        }
    } else {
        // The recording lambda is built only when I0_2.c() is true.
        I0_2.a()
    }, A1_2.a(k_2.a_7) { layer: B1_2 ->
        layer.s0(layer.Q0(elevation))
        layer.L0(shape)
        layer.b0(clip)
        layer.X(ambientColor)
        layer.f0(spotColor)
    })
} else {
    this
}
