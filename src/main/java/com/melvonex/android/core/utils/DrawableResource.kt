/*
 * Parcelable image source that is either a local resource ID or a remote URL string; resource is
 * typed Any, so callers branch on the subtype.
 */
package com.melvonex.android.core.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DrawableResource : Parcelable {
    val resource: Any

    @Parcelize
    data class Local(private val resId: Int) : DrawableResource {
        override val resource: Int get() = resId
    }


    @Parcelize
    data class Remote(private val url: String) : DrawableResource {
        override val resource: String get() = url
    }
}
