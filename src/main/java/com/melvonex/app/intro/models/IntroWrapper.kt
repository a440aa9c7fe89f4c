/*
 * Wraps an Intro stored under the JSON key "attributes" and makes the wrapper parcelable. Its
 * parcel is one presence flag followed by Intro's own layout.
 */
package com.melvonex.app.intro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class IntroWrapper(
    @SerializedName("attributes") val introInfo: Intro?
) : Parcelable {
    // The intro is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {  Intro.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * The flag comes before the delegated write so the constructor knows whether to read an Intro.
     * For example, a null intro writes only a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (introInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            introInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroWrapper> {
        override fun createFromParcel(parcel: Parcel): IntroWrapper {
            return IntroWrapper(parcel)
        }

        override fun newArray(size: Int): Array<IntroWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
