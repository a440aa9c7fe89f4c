/*
 * Defines two parcelable message payloads, one carrying a Throwable and one a plain String, so
 * either can be stored in a Parcel and rebuilt later. Each variant writes a single value in
 * writeToParcel, and its Creator reads that same value back, so the write and read sides must stay
 * matched. Each CREATOR is a companion property marked @JvmField, which makes it a static field on
 * its class; that is where Android looks for a Parcelable's CREATOR.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

sealed interface Message : Parcelable {
    @Keep
    data class ThrowableMessage(val throwable: Throwable) : Message {
        class ThrowableMessageCreator : Parcelable.Creator<ThrowableMessage> {
            override fun createFromParcel(parcel: Parcel): ThrowableMessage {
                // readSerializable returns an untyped object, so this cast relies on writeToParcel
                // having stored the throwable with writeSerializable.
                return ThrowableMessage(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<ThrowableMessage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<ThrowableMessage> = ThrowableMessageCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(throwable)
        }
    }

    @Keep
    data class StringMessage(val message: String) : Message {
        class StringMessageCreator : Parcelable.Creator<StringMessage> {
            override fun createFromParcel(parcel: Parcel): StringMessage {
                // The !! relies on writeToParcel always writing the non-null message; a null
                // string here throws NullPointerException.
                return StringMessage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StringMessage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<StringMessage> = StringMessageCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
        }
    }
}
