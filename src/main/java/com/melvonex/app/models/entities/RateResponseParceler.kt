/*
 * Writes a nullable RateResponse to a Parcel and reads it back. A leading 1 or 0 marks whether a
 * value is present, followed by the status name, votes, user name and text in the same order in
 * both directions.
 */
package com.melvonex.app.models.entities

import android.os.Parcel
import androidx.annotation.Keep
import kotlinx.parcelize.Parceler
import unnamed.RateResponse
import unnamed.RateStatus

@Keep
object RateResponseParceler : Parceler<RateResponse?> {
    override fun create(parcel: Parcel): RateResponse? {
        if (parcel.readInt() == 0) return null
        // A null or unknown status name becomes RateStatus.NONE instead of throwing.
        val status = parcel.readString()?.let {
            runCatching {
                RateStatus.valueOf(it)
            }.getOrNull()
        } ?: RateStatus.NONE
        val votes = parcel.readInt()
        // A null string read back becomes empty, so a missing name or text never yields null.
        val userName = parcel.readString() ?: ""
        val text = parcel.readString() ?: ""
        return RateResponse(
            status,
            votes = votes,
            userName,
            text
        )
    }

    override fun RateResponse?.write(parcel: Parcel, flags: Int) {
        this?.let { rr ->
            parcel.writeInt(1)
            parcel.writeString(rr.status.name)
            parcel.writeInt(rr.votes)
            parcel.writeString(rr.userName)
            parcel.writeString(rr.text)
            // Returning here skips the 0 flag, which is written only for a null value.
            return@write
        }
        parcel.writeInt(0)
    }


}
