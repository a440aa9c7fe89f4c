/*
 * Represents a playback screen with no arguments as a single object instance that survives
 * parceling.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuitx.android.AndroidScreen

@Keep
data object PlaybackScreen : AndroidScreen {
    class PlaybackScreenCreator : Parcelable.Creator<PlaybackScreen> {
        override fun createFromParcel(parcel: Parcel): PlaybackScreen {
            // Consumes the int written by writeToParcel so the parcel position stays aligned,
            // ignores its value and returns the same object.
            parcel.readInt()
            return PlaybackScreen
        }

        override fun newArray(size: Int): Array<PlaybackScreen?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<PlaybackScreen> = PlaybackScreenCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
