/*
 * Carries an optional start and end BoxInfo across an Android Parcel. Each side is written as an
 * int flag, 0 for null and 1 otherwise, followed by that BoxInfo's fields only when present, and
 * createFromParcel reads them back in the same order.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
@Keep
@Stable
data class Box(val boxStart: BoxInfo?, val boxEnd: BoxInfo?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Box> {
        override fun createFromParcel(parcel: Parcel): Box {
            // Must read exactly as writeToParcel wrote: start flag and payload, then end flag and
            // payload; the == 0 and != 0 checks test the same kind of flag.
            return Box(
                if (parcel.readInt() == 0) null else BoxInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) BoxInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val boxStart = this.boxStart
        if (boxStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            boxStart.writeToParcel(dest, flags)
        }
        val boxEnd = this.boxEnd
        if (boxEnd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            boxEnd.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
         return 0
    }
}
