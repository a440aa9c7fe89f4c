/*
 * Holds optional app settings (on/off switches, three strings, a payment log threshold and an
 * optional rating setting) and copies them through a Parcel. writeToParcel writes each nullable
 * non-string field as a marker int (0 for null, 1 for present), then the value if present, with
 * booleans stored as 1 or 0. CREATOR reads the fields back in exactly the same order. Adding,
 * removing or reordering a field therefore means changing both sides together.
 */
package com.talbevio.network.features.update

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import binding.ModelClass
import kotlin.jvm.JvmField

@Keep
@ModelClass
data class AppConfig(
    val searchEnable: Boolean?,
    val categoryEnable: Boolean?,
    val adtraceEnable: Boolean?,
    val wish: Boolean?,
    val lang: String?,
    val afcn: String?,
    val loginUrl: String?,
    val appRating: AppRating?,
    val paymentLogMinStatus: Int?,
    val castSamsungEnable: Boolean?,
    val castEnable: Boolean?,
    val glanceEnable: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The parcel gets 1,1 when searchEnable is true, 1,0 when it is false, and a single 0 when
        // it is null, so the reader must check the marker before reading a value.
        if (searchEnable == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (searchEnable) 1 else 0)
        }
        if (categoryEnable == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (categoryEnable) 1 else 0)
        }
        if (adtraceEnable == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (adtraceEnable) 1 else 0)
        }
        if (wish == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (wish) 1 else 0)
        }
        // The three strings have no marker because writeString records null itself; they are
        // written in the order lang, afcn, loginUrl, and the reader expects that order.
        writeString(lang)
        writeString(afcn)
        writeString(loginUrl)
        if (appRating == null) writeInt(0)
        else {
            writeInt(1)
            // The rating is written inline through its own writeToParcel, without a class name, so
            // reading depends on AppRating.CREATOR being called at this same position.
            appRating.writeToParcel(this, flags)
        }
        if (paymentLogMinStatus == null) writeInt(0)
        else {
            writeInt(1)
            // The int is written as is after the marker, so zero and negative values come back
            // unchanged.
            writeInt(paymentLogMinStatus)
        }
        if (castSamsungEnable == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (castSamsungEnable) 1 else 0)
        }
        if (castEnable == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (castEnable) 1 else 0)
        }
        if (glanceEnable == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (glanceEnable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = object : Parcelable.Creator<AppConfig> {
            override fun createFromParcel(parcel: Parcel): AppConfig = parcel.run {
                // Arguments are evaluated left to right, so each readInt takes the next slot in
                // write order; the first read of each pair is the marker, and any nonzero value
                // read back becomes true.
                return@run AppConfig(
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else AppRating.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AppConfig?> = arrayOfNulls(size)
        }
    }
}
