/*
 * Caches ImageVector entries by theme and resource id, holding each through a WeakReference so the
 * garbage collector can reclaim it. On a configuration change, removeStaleEntries drops entries
 * that were collected or that depend on the changed configuration bits.
 */
package imagecache

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

class ImageVectorCache {
    data class Key(
        val theme: Resources.Theme,
        val id: Int,
    )

    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )

    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    fun get2(key: Key) : ImageVectorEntry? {
        return cache[key]?.get()
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        cache[key] = WeakReference(imageVectorEntry)
    }

    fun clear() {
        cache.clear()
    }

    /**
     * Removal goes through the iterator so that entries can be deleted while iterating without a
     * ConcurrentModificationException.
     */
    fun removeStaleEntries(configChanges: Int) {
        val iter = cache.entries.iterator()
        while (iter.hasNext()) {
            val (_, ref) = iter.next()
            val value = ref.get()
            // Collected references are dropped too, because their keys would otherwise stay in the
            // map.
            if (value == null || Configuration.needNewResources(configChanges, value.configFlags)) {
                iter.remove()
            }
        }
    }
}
