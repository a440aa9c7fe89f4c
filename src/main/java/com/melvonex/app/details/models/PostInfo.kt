/*
 * Parcelable pair of nullable titles, which Creator reads back in the same order writeToParcel
 * writes them.
 */
package com.melvonex.app.details.models

import android.os.Parcel
import android.os.Parcelable

data class PostInfo(
    val title_fa: String?,
    val title_en: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title_fa)
        dest.writeString(title_en)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PostInfo> {
        /**
         * Kotlin evaluates arguments from left to right, so the first read fills title_fa,
         * matching the order of the writes.
         */
        override fun createFromParcel(parcel: Parcel): PostInfo {
            return PostInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<out PostInfo?> {
            return arrayOfNulls(size)
        }
    }
}
