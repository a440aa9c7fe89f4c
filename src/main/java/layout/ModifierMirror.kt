package layout

import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

// Flips the content horizontally when the configuration is left-to-right, otherwise leaves it unchanged.
fun Modifier.mirrorForLayout(current: Configuration): Modifier {
    // A scaleX of -1 mirrors around the centre, so only the horizontal axis flips and the vertical
    // size stays the same.
    return if (current.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
        this.scale(
            scaleX = -1f,
            scaleY = 1f,
        )
    } else {
        // Any direction other than left-to-right, including right-to-left, returns the receiver
        // untouched.
        this
    }
}
