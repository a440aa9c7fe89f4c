/*
 * Carries a list of crew as a detail row of item type 7 and flattens it into a Parcel by hand. The
 * write and read sides must keep the same order: a count, then each crew entry, then a presence
 * flag and a value for isPersian.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import com.melvonex.app.details.models.Crew

@Keep
data class CrewVideoDetail(val mCrewItems: List<Crew>, val isPersian: Boolean? = false) : BaseDetailRow(), Parcelable {

    override val itemType: Int
        get() = 7

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(mCrewItems.size)
        mCrewItems.forEach { it.writeToParcel(this, flags) }

        // The nullable Boolean becomes 0 for null, or 1 followed by 1 or 0, so false writes 1 then
        // 0.
        if (isPersian == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isPersian) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CrewVideoDetail> {
        override fun createFromParcel(parcel: Parcel): CrewVideoDetail {
            val mCrewSize = parcel.readInt()
            val mCrewItems = mutableListOf<Crew>()
            for (i in 0 until mCrewSize)
                mCrewItems.add(Crew.CREATOR.createFromParcel(parcel))

            val nullChecker = parcel.readInt()
            val isPersian = if (nullChecker == 0) null else parcel.readInt() != 0

            return CrewVideoDetail(mCrewItems, isPersian)
        }

        override fun newArray(size: Int) = arrayOfNulls<CrewVideoDetail>(size)
    }
}
