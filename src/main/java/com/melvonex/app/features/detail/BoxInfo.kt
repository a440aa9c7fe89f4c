/*
 * Describes a box's title, HTML description, icon and up to two buttons, each button optionally
 * holding a link with a type and item id. Gson fills it from JSON, where the keys desc and itemid
 * map to htmlDesc and itemId. Every class writes its fields to a Parcel in a fixed order, marking
 * each nullable nested object with an int flag before its data, and its CREATOR reads them back in
 * that same order, so reader and writer must always change together.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import com.melvonex.app.features.vitrine.models.LinkType
import com.google.gson.annotations.SerializedName
import androidx.compose.runtime.Stable
@Keep
@Stable
data class BoxInfo(
    val title: String?,
    @SerializedName("desc")
    val htmlDesc: String?,
    val icon: String?,
    val btnBig: Button?,
    val btnSmall: Button?
) : Parcelable {

    /**
     * A button's text, background colour and text colour as plain strings plus an optional Link,
     * parcelled as three strings followed by a flagged Link.
     */
    @Keep
    @Stable
    data class Button(
        val txt: String?,
        val colorBg: String?,
        val colorTxt: String?,
        val link: Link?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                // Strings come back in write order; the fourth value read is the Link flag, where
                // 0 means no Link data follows.
                return Button(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(txt)
            dest.writeString(colorBg)
            dest.writeString(colorTxt)
            val link = this.link
            if (link == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                link.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The type travels through the Parcel as its enum constant name after a flag, not as an
     * ordinal.
     */
    @Keep
    @Stable
    data class Link(
        val type: LinkType?,
        @SerializedName("itemid")
        val itemId: String?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // With flag 1 the next string is the constant name, and LinkType.valueOf throws
                // IllegalArgumentException if it names no constant.
                return Link(
                    if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val type = this.type
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
            dest.writeString(itemId)
        }
    }

    companion object CREATOR : Parcelable.Creator<BoxInfo> {
        override fun createFromParcel(parcel: Parcel): BoxInfo {
            // Three strings, then the big button flag and payload, then the small button flag and
            // payload, matching writeToParcel.
            return BoxInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BoxInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(htmlDesc)
        dest.writeString(icon)
        val btnBig = this.btnBig
        if (btnBig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            btnBig.writeToParcel(dest, flags)
        }
        val btnSmall = this.btnSmall
        if (btnSmall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            btnSmall.writeToParcel(dest, flags)
        }
    }
}
