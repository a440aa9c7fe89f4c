/*
 * Parcelable holder for a single nullable link; the Parcel constructor reads the one string that
 * writeToParcel writes, and CREATOR calls that constructor, so both sides stay in step.
 */
package com.melvonex.app.details.models

import android.os.Parcel
import android.os.Parcelable
data class PayDirect(
    val link: String?,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayDirect> = object : Parcelable.Creator<PayDirect> {
            override fun createFromParcel(source: Parcel): PayDirect = PayDirect(source)
            override fun newArray(size: Int): Array<PayDirect?> = arrayOfNulls(size)
        }
    }
}
