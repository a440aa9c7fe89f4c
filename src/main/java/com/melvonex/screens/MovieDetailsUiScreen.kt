/*
 * Describes a movie details screen by its uid, optional title, cover and logo strings, and two
 * boolean switches. The six values are parceled in declaration order.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuit.runtime.screen.Screen

@Keep
data class MovieDetailsUiScreen(
    val uid: String,
    val title: String? = null,
    val cover: String? = null,
    val logo: String? = null,
    val hideDetailActions: Boolean = false,
    val isSeasonsUiV2Enabled: Boolean = true,
) : Screen {

    class MovieDetailsUiScreenCreator : Parcelable.Creator<MovieDetailsUiScreen> {
        override fun createFromParcel(parcel: Parcel): MovieDetailsUiScreen {
            // Reads in exactly the order writeToParcel writes. uid uses !! because it is always
            // written non-null. Each boolean comes back from an int where any non-zero value means
            // true, so a stored 1 gives true and 0 gives false.
            return MovieDetailsUiScreen(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MovieDetailsUiScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MovieDetailsUiScreen> =
            MovieDetailsUiScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(title)
        dest.writeString(cover)
        dest.writeString(logo)
        // Booleans are written as 1 or 0 ints so that createFromParcel can test them with != 0.
        dest.writeInt(if (hideDetailActions) 1 else 0)
        dest.writeInt(if (isSeasonsUiV2Enabled) 1 else 0)
    }
}
