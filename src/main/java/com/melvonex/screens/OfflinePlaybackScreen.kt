/*
 * Carries the data offline playback is opened with: a file id and name, an optional next episode
 * uid, and four optional Long values for seek position and intro and cast markers. Each nullable
 * Long is framed by an int flag, written as 1 followed by the value, or as a lone 0 for null. The
 * reader and writer must therefore keep the same field order and flag scheme. A mismatch would
 * shift every later read.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuitx.android.AndroidScreen

@Keep
data class OfflinePlaybackScreen(
    val fileId: String,
    val fileName: String,
    val nextEpisodeUid: String?,
    val seekPositionInMillis: Long?,
    val introStart: Long?,
    val introEnd: Long?,
    val castStart: Long?,
) : AndroidScreen {


    class OfflinePlaybackScreenCreator : Parcelable.Creator<OfflinePlaybackScreen> {
        override fun createFromParcel(parcel: Parcel): OfflinePlaybackScreen {
            return OfflinePlaybackScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            )
        }

        override fun newArray(size: Int): Array<OfflinePlaybackScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OfflinePlaybackScreen> =
            OfflinePlaybackScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(fileName)
        // writeString accepts null, so nextEpisodeUid needs no flag, unlike the Long fields below.
        dest.writeString(nextEpisodeUid)

        // The elvis branch runs only when the value is null. Otherwise let returns the Unit result
        // of writeLong, which is non-null.
        seekPositionInMillis?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        introStart?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        introEnd?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        castStart?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }
}
