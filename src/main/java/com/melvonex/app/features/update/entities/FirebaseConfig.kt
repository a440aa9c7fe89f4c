/*
 * Holds a string map and a topic list whose JSON field names are fixed by the Gson annotations,
 * and carries both across Android Parcel boundaries. writeToParcel and createFromParcel must use
 * the same order: a null flag for the map, then its entry count and key/value pairs, then the
 * topic list.
 */
package com.melvonex.app.features.update.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class FirebaseConfig(
    @SerializedName("user_property") val userProperties: HashMap<String, String>?,
    @SerializedName("topic") val topicsList: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag lets the reader restore null instead of an empty map, and 1 means a count and
        // entries follow.
        if (userProperties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userProperties.size)
            for ((key, value) in userProperties) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // The topic list goes last, and a null list comes back as null.
        parcel.writeStringList(topicsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirebaseConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FirebaseConfig {
            val userProperties: HashMap<String, String>?
            if (parcel.readInt() == 0) {
                userProperties = null
            } else {
                // A count of 2 means four strings follow, read alternately as key and value.
                val size = parcel.readInt()
                userProperties = HashMap(size)
                repeat(size) {
                    // Keys and values are stored exactly as read, null included
                    (userProperties as HashMap<String?, String?>).put(parcel.readString(), parcel.readString())
                }
            }
            val topicsList = parcel.createStringArrayList()
            return FirebaseConfig(
                userProperties = userProperties,
                topicsList = topicsList
            )
        }

        override fun newArray(size: Int): Array<FirebaseConfig?> {
            return arrayOfNulls(size)
        }
    }
}
