/*
 * Parcels a crew member by hand as five nullable strings written in field order.
 */
package com.melvonex.app.details.models

import android.os.Parcel
import android.os.Parcelable

/** A crew member as the title page shows it: name, role, post, picture and the link to their titles. */
data class Profile(
    val name: String?,
    val roleName: String?,
    val postTitle: String?,
    val profileImage: String?,
    val moviesListLink: String?,
) : Parcelable {

    /**
     * createFromParcel reads the strings back in this same order, so adding or reordering a field
     * means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(roleName)
        dest.writeString(postTitle)
        dest.writeString(profileImage)
        dest.writeString(moviesListLink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel) = Profile(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            // Returns an array of nulls for the platform to fill.
            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
