package app.draw

import app.ui.units.Density
import app.ui.units.LayoutDirection

/**
 * 绘制参数：由 compose 向下传递
 */

interface DrawParams {
    /**
     * 本地大小
     */
    val size: Long

    /**
     * 密度
     */
    val density: Density

    /**
     * 布局方向
     */
    val layoutDirection: LayoutDirection

}
