package app.draw

/**
 * 缓存绘制委托
 */

interface CacheDrawDelegate : DrawDelegate {

    /**
     * 更新绘制参数
     */
    fun updateParams(params: DrawParams)

}
