/*
 * View extensions that register pooling-container listeners on views and fire their disposal. Each
 * view lazily gets one PoolingContainerListenerHolder, which is stored in a view tag and created
 * on the first add, remove or dispose. A separate Boolean tag marks a view as a pooling container.
 */
package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.view.ancestors

/**
 * 添加监听
 */
public fun View.addListener(
    listener: PoolingContainerListener
) = getOrCreateHolder(this).addListener(listener)

/**
 * 触发整个Tree的dispose
 */
public fun View.disposeViewTree() {
    // allViews also yields this view itself, so its own listeners fire along with those of every
    // descendant.
    for (child in this.allViews) {
        getOrCreateHolder(child).notifyDisposed()
    }
}

/**
 * 触发ViewGroup的孩子们的dispose
 */
public fun ViewGroup.disposeChildren() {
    // Only direct children are notified; the listeners of deeper descendants are not called.
    for (child in this.children) {
        getOrCreateHolder(child).notifyDisposed()
    }
}

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

/**
 * A holder is created even when only disposing, so every visited view ends up tagged.
 */
private fun getOrCreateHolder(view: View): PoolingContainerListenerHolder {
    var holder = view.getTag(listenerHolderTag) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        view.setTag(listenerHolderTag, holder)
    }
    return holder
}

/**
 * A missing or non-Boolean tag reads as false.
 */
internal val View.isPoolingContainer: Boolean
    get() = getTag(isPoolingContainerTag) as? Boolean ?: false

/**
 * True when any View among this.ancestors is marked as a pooling container.
 */
internal val View.hasPoolingContainerParent: Boolean
    get() = this.ancestors.any { it is View && it.isPoolingContainer }

/**
 * 移除监听
 */
public fun View.removeListener(
    listener: PoolingContainerListener
) = getOrCreateHolder(this).removeListener(listener)

private val isPoolingContainerTag = R.id.is_pooling_container_tag

public fun View.setPoolingContainer(
    isPoolingContainer: Boolean
) {
    setTag(isPoolingContainerTag, isPoolingContainer)
}
