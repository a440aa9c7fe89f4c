/*
 * Holds WebEngage tracking settings (an SDK switch, a list of event names and a string map of user
 * data) and passes them through an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must stay in step: a presence flag and then 0/1 for enableSDK, a string
 * list for events, then a presence flag, the size and key/value pairs for userData.
 */
package com.melvonex.app.features.tracking.entities

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
data class WebEngageConfig(
    val enableSDK: Boolean?,
    val events: List<String>?,
    @field:SerializedName("data")
    val userData: Map<String, String>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A nullable Boolean takes two ints, so false writes 1, 0, true writes 1, 1 and null
            // writes only 0.
            if (enableSDK == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enableSDK) 1 else 0)
            }
            writeStringList(events)
            // A non-null map writes 1, its size, then each key followed by its value, so two
            // entries take 1, 2 and four strings.
            if (userData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userData.size)
                for ((key, value) in userData) {
                    writeString(key)
                    writeString(value)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<WebEngageConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WebEngageConfig {
            val enableSDK: Boolean?
            val events: List<String>?
            var userData: Map<String?, String?>? = null

            parcel.run {
                // The second readInt runs only when the presence flag is nonzero, which matches
                // the single 0 written for null.
                enableSDK =
                    if (readInt() == 0) null else readInt() != 0

                events = createStringArrayList()
                if (readInt() != 0) {
                    val size = readInt()
                    // LinkedHashMap keeps the written order, and the key is read before the value
                    // because the index is evaluated before the assigned expression.
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        map[readString()] = readString()
                    }
                    userData = map
                }
            }

            // The map is built with nullable types, so this cast is unchecked.
            return WebEngageConfig(enableSDK, events, userData as Map<String, String>?)
        }

        override fun newArray(size: Int): Array<WebEngageConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebEngageConfig> = Creator()
        const val DATA_NETWORK = "network"
        const val DATA_NAME = "name"
        const val DATA_EMAIL = "email"
        const val DATA_PHONE = "phone"
        const val DATA_USER_ID = "user_id"
    }
}
