/*
 * Keeps one view's disposal listeners in registration order and calls them newest-first.
 */
package app.pooling

/**
 * 池容器监听者的持有者
 */
internal class PoolingContainerListenerHolder {
    /**
     * 监听者们
     */
    private val listeners: MutableList<PoolingContainerListener> = ArrayList()

    /**
     * 添加一个监听
     */
    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    /**
     * 触发销毁通知（倒序）
     */
    fun notifyDisposed() {
        // The loop walks from the last added listener to the first, and a listener added twice
        // fires twice.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDisposed()
        }
    }

    /**
     * 删除某个监听
     */
    fun removeListener(listener: PoolingContainerListener) {
        // Only the first matching entry is removed.
        listeners.remove(listener)
    }
}
