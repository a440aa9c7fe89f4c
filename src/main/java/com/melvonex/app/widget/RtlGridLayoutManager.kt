/*
 * A GridLayoutManager whose RTL layout follows the shared isRtl value instead of the
 * RecyclerView's own layout direction.
 */
package com.melvonex.app.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.melvonex.app.commons.isRtl

/** A vertical GridLayoutManager that lays its columns out right-to-left whenever the app runs in an RTL language. */
class RtlGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Read each time the manager needs the direction.
     */
    override fun isLayoutRTL(): Boolean = isRtl
}
