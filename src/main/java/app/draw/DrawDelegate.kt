package app.draw

import androidx.compose.ui.k_2
import app.graphics.DrawScope

/**
 * 绘制委托
 */
fun interface DrawDelegate : k_2.b_2 {

    /**
     * Draws with DrawScope as receiver; being a fun interface, a lambda can implement it.
     */
    fun DrawScope.draw()

}
