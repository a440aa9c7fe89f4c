/*
 * Carries up to three image URLs, small, medium and big, read by Gson from the movie_img keys and
 * passed through a Parcel as three strings.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
@Keep
data class ThumbnailPic(
    @SerializedName("movie_img_s") val small: String?,
    @SerializedName("movie_img_m") val medium: String?,
    @SerializedName("movie_img_b") val big: String?
) : Parcelable  {
    override fun describeContents() = 0

    /**
     * The order small, medium, big must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(medium)
        dest.writeString(big)
    }

    companion object CREATOR : Parcelable.Creator<ThumbnailPic> {
        /**
         * readString gives back null where null was written, so a missing size stays null after
         * the round trip.
         */
        override fun createFromParcel(parcel: Parcel): ThumbnailPic {
            return ThumbnailPic(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThumbnailPic?> {
            return arrayOfNulls(size)
        }
    }
}
