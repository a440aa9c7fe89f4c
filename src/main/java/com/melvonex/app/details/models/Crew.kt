/*
 * Wraps a single Profile as a Parcelable crew entry; writing and reading hand off entirely to
 * Profile's parcel code, so the Parcel layout is whatever Profile defines.
 */
package com.melvonex.app.details.models

import android.os.Parcel
import android.os.Parcelable
import com.melvonex.app.features.detail.MovieDetailResponse

data class Crew(
    val profile: Profile,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        profile.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Crew> = Creator()

        /**
         * A null profile still yields a Crew whose Profile fields are all null; the third field is
         * taken from the title inside postInfo.
         */
        fun from(profile: MovieDetailResponse.Profile?): Crew {
            return Crew(
                Profile(
                    profile?.name,
                    profile?.roleName,
                    profile?.postInfo?.title,
                    profile?.profileImage,
                    profile?.moviesListLink,
                ),
            )
        }
    }

    class Creator : Parcelable.Creator<Crew> {
        override fun createFromParcel(parcel: Parcel): Crew {
            return Crew(Profile.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<out Crew?> {
            return arrayOfNulls(size)
        }
    }
}
