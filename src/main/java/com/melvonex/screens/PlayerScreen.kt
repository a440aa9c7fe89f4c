/*
 * Describes a player screen by its title, link and cover URL, all required strings that are
 * parceled in that order.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuitx.android.AndroidScreen

@Keep
data class PlayerScreen(
    val title: String,
    val link: String,
    val coverUrl: String,
) : AndroidScreen {

    class PlayerScreenCreator : Parcelable.Creator<PlayerScreen> {
        override fun createFromParcel(parcel: Parcel): PlayerScreen {
            // Reads the three strings in the order writeToParcel writes them. Each !! throws on
            // null, which writeToParcel cannot produce from these non-null fields.
            return PlayerScreen(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayerScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerScreen> =
            PlayerScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(link)
        dest.writeString(coverUrl)
    }
}
