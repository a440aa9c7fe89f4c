/*
 * Describes a screen that ends the current activity with a result code, parcelled as a single int.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable

import com.slack.circuitx.android.AndroidScreen

data class FinishActivityScreen(
    val resultCode: Int,
) : AndroidScreen, Parcelable {
    /**
     * Restores the code from the one int that writeToParcel stores, so any Int value, negatives
     * included, survives the round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.run {
            writeInt(resultCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FinishActivityScreen> {
        override fun createFromParcel(parcel: Parcel): FinishActivityScreen = FinishActivityScreen(parcel)

        override fun newArray(size: Int): Array<FinishActivityScreen?> = arrayOfNulls(size)
    }
}
