/*
 * Wraps a DownloadInfo as an Android screen that can be parcelled, handing both directions to
 * DownloadInfo's own format.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable

import com.slack.circuitx.android.AndroidScreen

data class DownloadScreen(
    val downloadInfo: DownloadInfo,
) : AndroidScreen, Parcelable {
    /**
     * Reads the info's fields straight from the parcel with no header, matching writeToParcel,
     * which writes only those fields.
     */
    constructor(parcel: Parcel) : this(DownloadInfo(parcel))

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.run {
            downloadInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DownloadScreen> {
        override fun createFromParcel(parcel: Parcel): DownloadScreen = DownloadScreen(parcel)

        override fun newArray(size: Int): Array<DownloadScreen?> = arrayOfNulls(size)
    }
}
