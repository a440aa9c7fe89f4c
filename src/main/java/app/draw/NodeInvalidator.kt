package app.draw

import androidx.compose.ui.node.r_2

/**
 * 可以请求重新绘制的节点
 */
interface NodeInvalidator : r_2 {

    /**
     * Asks for a new layout of this node, not only a redraw.
     */
    fun invalidateLayout()

}
