/*
 * Describes a trailer screen identified by uid, with its url and title, parcelled as three
 * strings.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable

import com.slack.circuitx.android.AndroidScreen

data class LegacyTrailerScreen(
    val uid: String,
    val url: String,
    val title: String,
) : AndroidScreen, Parcelable {
    /**
     * Reads uid, url and title in the order writeToParcel writes them; each must be non-null, or
     * !! throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.run {
            writeString(uid)
            writeString(url)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegacyTrailerScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyTrailerScreen = LegacyTrailerScreen(parcel)

        override fun newArray(size: Int): Array<LegacyTrailerScreen?> = arrayOfNulls(size)
    }
}
