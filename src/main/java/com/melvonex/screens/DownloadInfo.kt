/*
 * Carries everything needed to download one movie or serial part across Android Parcel boundaries:
 * titles, images, the stream url, intro and end-credit timings and an optional list of subtitle
 * tracks. The secondary constructor and writeToParcel are a pair that must stay in lockstep. Each
 * field is written and read in declaration order, and nullable numbers and the subtitle list are
 * preceded by an int presence flag. Nested Subtitle entries serialize themselves in place, and the
 * CREATOR companions let the platform rebuild both types.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable

data class DownloadInfo(
    val uid: String,
    val nextSerialPartUid: String? = null,
    val movieTitle: String,
    val seasonTitle: String? = null,
    val serialPart: String? = null,
    val isSerial: Boolean,
    val isHd: Boolean,
    val movieImgSmall: String,
    val introStartSeconds: Long? = null,
    val introEndSeconds: Long? = null,
    val endCreditsStartSeconds: Long? = null,
    val hlsUrl: String,
    val cover: String,
    val subtitles: List<Subtitle>? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a readString()!! on a field
     * that was written as null throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().run { if (this != 0) parcel.readLong() else null },
        parcel.readInt().run { if (this != 0) parcel.readLong() else null },
        parcel.readInt().run { if (this != 0) parcel.readLong() else null },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().run {
            // A flag of 1 is followed by the count and then that many Subtitle records; an empty
            // list round-trips as an empty list, not as null.
            if (this != 0) {
                List(parcel.readInt()) { Subtitle(parcel) }
            } else {
                null
            }
        },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.run {
            writeString(uid)
            writeString(nextSerialPartUid)
            writeString(movieTitle)
            writeString(seasonTitle)
            writeString(serialPart)
            // Booleans travel as ints, 1 for true and 0 for false, matching the != 0 checks on
            // read.
            writeInt(if (isSerial) 1 else 0)
            writeInt(if (isHd) 1 else 0)
            writeString(movieImgSmall)
            if (introStartSeconds != null) {
                writeInt(1)
                writeLong(introStartSeconds)
            } else {
                writeInt(0)
            }
            if (introEndSeconds != null) {
                writeInt(1)
                writeLong(introEndSeconds)
            } else {
                writeInt(0)
            }
            if (endCreditsStartSeconds != null) {
                writeInt(1)
                writeLong(endCreditsStartSeconds)
            } else {
                writeInt(0)
            }
            writeString(hlsUrl)
            writeString(cover)
            if (subtitles != null) {
                writeInt(1)
                writeInt(subtitles.size)
                for (it in subtitles) {
                    it.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * One subtitle track, written as three non-null strings followed by an int flag for isDefault.
     */
    data class Subtitle(
        val language: String,
        val title: String,
        val url: String,
        val isDefault: Boolean,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        companion object CREATOR : Parcelable.Creator<Subtitle> {
            override fun createFromParcel(parcel: Parcel): Subtitle = Subtitle(parcel)

            override fun newArray(size: Int): Array<Subtitle?> = arrayOfNulls(size)
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.run {
                writeString(language)
                writeString(title)
                writeString(url)
                writeInt(if (isDefault) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo = DownloadInfo(parcel)

        override fun newArray(size: Int): Array<DownloadInfo?> = arrayOfNulls(size)
    }
}
