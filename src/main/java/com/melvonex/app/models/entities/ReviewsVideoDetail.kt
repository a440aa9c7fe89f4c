/*
 * Holds reviews as a detail row of type 8 and implements Parcelable by hand: writeToParcel writes
 * the list, and CREATOR rebuilds the row through the parcel constructor, which reads entries back
 * with Review's class loader.
 */
package com.melvonex.app.models.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melvonex.app.details.models.Review
import kotlin.jvm.JvmField

@Keep
data class ReviewsVideoDetail(val reviewsList: ArrayList<Review>) : BaseDetailRow(),
    Parcelable {
    /**
     * Reads into a fresh list, so the rebuilt list keeps the order that writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<Review>().apply {
            parcel.readList(
                this,
                Review::class.java.classLoader
            )
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(reviewsList)
    }

    override fun describeContents(): Int = 0

    override val itemType: Int
        get() = 8

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsVideoDetail?> =
            object : Parcelable.Creator<ReviewsVideoDetail?> {
                override fun createFromParcel(source: Parcel): ReviewsVideoDetail? =
                    ReviewsVideoDetail(source)

                // Every slot starts null until the caller fills it.
                override fun newArray(size: Int): Array<ReviewsVideoDetail?> = arrayOfNulls(size)
            }
    }
}
