/*
 * A functional draw callback that runs inside a DrawScope and is also a Modifier element.
 */
package app.draw

import androidx.compose.ui.Modifier
import app.graphics.DrawScope

/**
 * 绘制委托
 */
fun interface DrawDelegate : Modifier.Element {

    fun DrawScope.draw()

}
