/*
 * A draw modifier node that can also be asked to invalidate its layout.
 */
package app.draw

import androidx.compose.ui.node.DrawModifierNode

/**
 * 可以请求重新绘制的节点
 */
interface NodeInvalidator : DrawModifierNode {

    fun invalidateLayout()

}
