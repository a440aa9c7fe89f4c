/*
 * Carries an episode click as a Circuit screen: three required strings, an optional
 * WatchAvailability, and then a link key, written and read in that order. The enum is stored by
 * its constant name behind an int presence flag, which tells a null apart from a value. Because
 * linkKey follows that optional block, any change to the flag scheme must be made on both sides.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuit.runtime.screen.Screen
import app.model.WatchAvailability

@Keep
data class OnEpisodeClickedEventScreen(
    val id: String,
    val title: String,
    val thumbnailUrl: String,
    val watchType: WatchAvailability?,
    val linkKey: String,
) : Screen {

    class OnEpisodeClickedEventScreenCreator : Parcelable.Creator<OnEpisodeClickedEventScreen> {
        override fun createFromParcel(parcel: Parcel): OnEpisodeClickedEventScreen {
            return OnEpisodeClickedEventScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let {
                    // valueOf maps the stored name back to the constant. It throws
                    // IllegalArgumentException if no constant has that name, for example when a
                    // constant is renamed between writing and reading.
                    WatchAvailability.valueOf(
                        parcel.readString()!!,
                    )
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OnEpisodeClickedEventScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OnEpisodeClickedEventScreen> =
            OnEpisodeClickedEventScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(thumbnailUrl)

        // Writes flag 1 then the name, or just 0 for null. The elvis only fires when watchType is
        // null, because writeString returns the non-null Unit.
        watchType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // linkKey comes after the optional block, so the reader must consume the flag, and the
        // name if present, before reaching it.
        dest.writeString(linkKey)

    }
}
