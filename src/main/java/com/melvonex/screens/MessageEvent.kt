/*
 * Wraps a Message in one of two Circuit screen types, Toast or Dialog, so the same payload can be
 * routed as either kind of event. Each type writes its Message as a nested Parcelable. It reads
 * the Message back with readParcelable, using the event class's class loader, which must be able
 * to load the Message subclass named in the parcel. That subclass's own CREATOR then rebuilds the
 * payload.
 */
package com.melvonex.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.slack.circuit.runtime.screen.Screen

sealed interface MessageEvent : Screen {
    @Keep
    data class Toast(val message: Message) : MessageEvent {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the concrete class name before the payload, so the reader
            // does not need to know which Message variant was written.
            dest.writeParcelable(message, flags)
        }

        class ToastCreator : Parcelable.Creator<Toast> {
            override fun createFromParcel(parcel: Parcel): Toast {
                // The Toast class loader resolves the stored Message class name. The !! only
                // throws on a null entry, and writeToParcel never writes one because message is
                // non-null.
                return Toast(parcel.readParcelable(Toast::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Toast?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Toast> = ToastCreator()
        }
    }

    @Keep
    data class Dialog(val message: Message) : MessageEvent {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(message, flags)
        }

        class DialogCreator : Parcelable.Creator<Dialog> {
            override fun createFromParcel(parcel: Parcel): Dialog {
                // Reads the Message in the same way as Toast, using the Dialog class loader to
                // resolve the stored class.
                return Dialog(parcel.readParcelable(Dialog::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Dialog?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Dialog> = DialogCreator()
        }
    }
}
