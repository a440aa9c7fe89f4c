/*
 * Represents the login screen as a parcelable singleton with no state.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable

import com.slack.circuitx.android.AndroidScreen

data object LegacyLoginScreen : AndroidScreen, Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writes a single int that createFromParcel reads and discards, so both sides consume the
        // same bytes.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<LegacyLoginScreen> = object : Parcelable.Creator<LegacyLoginScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyLoginScreen {
            parcel.readInt()
            return LegacyLoginScreen
        }

        override fun newArray(size: Int): Array<LegacyLoginScreen?> = arrayOfNulls(size)
    }
}
