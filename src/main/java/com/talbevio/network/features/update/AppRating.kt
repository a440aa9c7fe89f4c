/*
 * Wraps a single movie count and makes it parcelable. Equality and hash depend only on that count.
 * Its parcel form is one int with no marker, and AppConfig embeds it directly after its own
 * presence marker.
 */
package com.talbevio.network.features.update

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class AppRating(
    val movieCount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppRating) return false

        return movieCount == other.movieCount
    }

    override fun hashCode(): Int {
        return movieCount.hashCode()
    }

    override fun toString(): String {
        return "AppRating(movie_cnt=$movieCount)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Exactly one int is written here, and createFromParcel reads exactly one, which keeps
        // AppConfig's later fields at the right position.
        writeInt(movieCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppRating> = object : Parcelable.Creator<AppRating> {
            override fun createFromParcel(parcel: Parcel): AppRating = parcel.run {
                AppRating(readInt())
            }

            override fun newArray(size: Int): Array<AppRating?> = arrayOfNulls(size)
        }
    }
}
