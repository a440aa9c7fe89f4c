/*
 * Holds two images, a brick and a theater picture, that Gson fills from JSON, and carries them
 * through a Parcel. Pic writes each BasePic's ratio and then its url one after the other, and its
 * creator reads them back in that same order.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
@Keep
data class Pic(
    @SerializedName("pic_brick") val brickPic: BasePic,
    @SerializedName("theater_w") val theaterPic: BasePic) : Parcelable {
    @Keep
    data class BasePic(val ratio: String, val url: String) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ratio)
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<BasePic> {
            /**
             * The !! throws a NullPointerException if the parcel holds a null string at either
             * position.
             */
            override fun createFromParcel(parcel: Parcel) = BasePic(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BasePic>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        brickPic.writeToParcel(dest, flags)
        theaterPic.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Pic> {
        /**
         * Brick is read before theater to match writeToParcel; swapping the two would exchange the
         * images.
         */
        override fun createFromParcel(parcel: Parcel): Pic {
            return Pic(
                BasePic.createFromParcel(parcel),
                BasePic.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Pic?> {
            return arrayOfNulls(size)
        }
    }

}
