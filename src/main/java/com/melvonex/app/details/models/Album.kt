/*
 * Holds one album entry, photo or video, that can be passed between Android components in a
 * Parcel. The two from factories build it from a detail response or a screen item, and Creator
 * rebuilds it from a Parcel. The thumbnail getters use the poster fields for videos and the image
 * source fields otherwise, so only one pair of fields matters for each type. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel is read back strictly in
 * sequence.
 */
package com.melvonex.app.details.models

import android.os.Parcel
import android.os.Parcelable
import com.melvonex.app.features.detail.MovieDetailResponse
import com.melvonex.screens.AlbumItem
import com.google.gson.annotations.SerializedName

data class Album(
    val type: MediaType?,
    val title: String,
    val file_link: String?,
    private val big_poster: String?,
    private val small_poster: String?,
    private val img_src_l: String?,
    private val img_src_m: String?,
    val duration: String?,
) : Parcelable {

    /**
     * A null type does not count as video, so both photos and untyped entries return img_src_l.
     */
    fun getBigThumb(): String? {
        return if (isVideo()) {
            big_poster
        } else {
            img_src_l
        }
    }

    fun getSmallThumb(): String? {
        return if (isVideo()) {
            small_poster
        } else {
            img_src_m
        }
    }

    fun isVideo(): Boolean {
        return MediaType.VIDEO == type
    }

    /**
     * Writes a 0 or 1 flag before the type name so that a null type survives the round trip;
     * createFromParcel reads the flag first and reads the name only when the flag is 1.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = with(dest) {
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
        writeString(title)
        writeString(file_link)
        writeString(big_poster)
        writeString(small_poster)
        writeString(img_src_l)
        writeString(img_src_m)
        writeString(duration)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = Creator()

        fun from(albumData: MovieDetailResponse.AlbumData): Album {
            return Album(
                if (albumData.type == MovieDetailResponse.AlbumData.MediaType.PHOTO) {
                    MediaType.PHOTO
                } else {
                    MediaType.VIDEO
                },
                albumData.title,
                albumData.file_link,
                albumData.big_poster,
                albumData.small_poster,
                albumData.img_src_l,
                albumData.img_src_m,
                albumData.duration,
            )
        }

        /**
         * The item's url fills both the link and the big poster, and every other text field is
         * empty, so getBigThumb returns the url for a video and an empty string for a photo.
         */
        fun from(albumItem: AlbumItem): Album {
            return Album(
                type = if (albumItem.isVideo) MediaType.VIDEO else MediaType.PHOTO,
                title = "",
                file_link = albumItem.url,
                big_poster = albumItem.url,
                small_poster = "",
                img_src_l = "",
                img_src_m = "",
                duration = "",
            )
        }
    }

    class Creator : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            return Album(
                if (parcel.readInt() == 0) null else MediaType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out Album?> {
            return arrayOfNulls(size)
        }
    }

    enum class MediaType {
        @SerializedName(value = "video", alternate = ["VIDEO"])
        VIDEO,
        @SerializedName(value = "photo", alternate = ["PHOTO"])
        PHOTO,
    }
}
