// Stand-in for the Cloudy library: Maven Central serves its 0.1.2 AAR, but its POM imports androidx.compose:compose-bom, which is not served, so Maven cannot resolve it. Draws its content blurred by the radius.
package com.skydoves.cloudy

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

@Composable
fun Cloudy(modifier: Modifier = Modifier, radius: Int = 10, content: @Composable () -> Unit) {
    // Modifier.blur has no effect below Android 12, so on older devices this stub draws the
    // content unblurred, while the Cloudy library blurs there too.
    Box(modifier.blur(radius.dp)) { content() }
}
