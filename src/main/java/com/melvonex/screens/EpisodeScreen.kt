/*
 * Holds the details of one episode as a navigation screen and serializes them by hand for Android
 * parcels. The constructor reads each field in the same order writeToParcel writes it. A presence
 * flag goes ahead of the optional watch availability, and the nested Watch value is written and
 * read in place.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.slack.circuit.runtime.screen.Screen

import app.model.WatchAvailability

data class EpisodeScreen(
    val uid: String,
    val title: String,
    val seasonTitle: String?,
    val episodeTitle: String?,
    val thumbnailUrl: String,
    val watchType: WatchAvailability?,
    val linkKey: String,
    val likeUrl: String,
    val dislikeUrl: String,
    val showDownloadButton: Boolean,
    val hd: Boolean,
    val watch: Watch,
    val rateCount: String,
    val rateAverage: String,
) : Screen, Parcelable {
    /**
     * Non-null strings use !!, so a null written at one of those positions fails here with
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().run { if (this == 0) null else WatchAvailability.valueOf(parcel.readString()!!) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcelableCreator<Watch>().createFromParcel(parcel),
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
            writeString(title)
            writeString(seasonTitle)
            writeString(episodeTitle)
            writeString(thumbnailUrl)
            if (watchType != null) {
                writeInt(1)
                writeString(watchType.name)
            } else {
                writeInt(0)
            }
            writeString(linkKey)
            writeString(likeUrl)
            writeString(dislikeUrl)
            // Booleans are written as ints and read back as true for any nonzero value.
            writeInt(if (showDownloadButton) 1 else 0)
            writeInt(if (hd) 1 else 0)
            watch.writeToParcel(this, flags)
            writeString(rateCount)
            writeString(rateAverage)
        }
    }

    companion object CREATOR : Parcelable.Creator<EpisodeScreen> {
        override fun createFromParcel(parcel: Parcel): EpisodeScreen = EpisodeScreen(parcel)

        override fun newArray(size: Int): Array<EpisodeScreen?> = arrayOfNulls(size)
    }
}
