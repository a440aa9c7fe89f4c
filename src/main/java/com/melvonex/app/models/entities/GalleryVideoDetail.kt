/*
 * Carries a list of albums as a detail row of item type 6 and writes it to a Parcel as a count
 * followed by each album.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import com.melvonex.app.details.models.Album

@Keep
data class GalleryVideoDetail(val mGalleryItems: List<Album>) : BaseDetailRow(), Parcelable {

    override val itemType: Int
        get() = 6

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The count tells createFromParcel how many albums to read back, so decoding depends
            // on it coming first.
            writeInt(mGalleryItems.size)
            mGalleryItems.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<GalleryVideoDetail> {
        override fun createFromParcel(parcel: Parcel): GalleryVideoDetail {
            val mGallerySize = parcel.readInt()
            val mGalleryItems = mutableListOf<Album>()
            // Reads exactly the written count; a count of zero yields an empty list.
            for (i in 0 until mGallerySize)
                mGalleryItems.add(Album.CREATOR.createFromParcel(parcel))

            return GalleryVideoDetail(mGalleryItems)
        }

        override fun newArray(size: Int) = arrayOfNulls<GalleryVideoDetail?>(size)
    }
}
