/*
 * Identifies a detail screen by a single uid string, which is the only value it writes to and
 * reads from a Parcel.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuitx.android.AndroidScreen

@Keep
data class OldDetailScreen(val uid: String) : AndroidScreen {

    class OldDetailScreenCreator : Parcelable.Creator<OldDetailScreen> {
        override fun createFromParcel(parcel: Parcel): OldDetailScreen {
            // The !! relies on writeToParcel always writing the non-null uid.
            return OldDetailScreen(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OldDetailScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OldDetailScreen> = OldDetailScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
    }
}
