/*
 * Holds the content of one intro screen: an image, two texts, a main button, a skip button and
 * colors. Gson fills it from JSON, with the keys btn_1 and btn_2 mapped to btn and skip. It is
 * also passed between Android components as a Parcelable. hasButton and hasSkip decide whether
 * each button can be shown. writeToParcel and the Parcel constructor must keep the same field
 * order, and each nullable nested object is preceded by an int flag.
 */
package com.melvonex.app.intro.models

import android.os.Parcel
import android.os.Parcelable
import com.melvonex.app.features.vitrine.models.LinkType
import com.google.gson.annotations.SerializedName
data class Intro(
    val img: String?,
    val descr_1: String?,
    val descr_2: String?,
    @SerializedName("btn_1")
    val btn: Button?,
    @SerializedName("btn_2")
    val skip: Button?,
    val bg_color: String?,
    val text_color: String?
) : Parcelable {
    /**
     * A button counts only when its text, key and link type are all set. For example, a link_text
     * of "" makes this false even when the key and type are present. Colors and icon are not
     * checked.
     */
    fun hasButton(): Boolean {
        return btn != null && btn.link_text?.isNotEmpty() == true &&
                btn.link_key?.isNotEmpty() == true &&
                btn.link_type != null
    }

    /**
     * Applies the same rule as hasButton to the skip button.
     */
    fun hasSkip(): Boolean {
        return skip != null && skip.link_text?.isNotEmpty() == true &&
                skip.link_key?.isNotEmpty() == true &&
                skip.link_type != null
    }

    // Each nullable button is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Button.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Button.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order must match the Parcel constructor's read order exactly. If a field is added or
     * moved on one side only, every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(img)
        dest.writeString(descr_1)
        dest.writeString(descr_2)
        // Flag 0 means null. Flag 1 is followed by the Button's own fields, which the constructor
        // reads back through takeIf.
        if (btn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            btn.writeToParcel(dest, flags)
        }
        if (skip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            skip.writeToParcel(dest, flags)
        }
        dest.writeString(bg_color)
        dest.writeString(text_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One clickable action. link_type and link_key describe its target, and the remaining fields
     * style it.
     */
    data class Button(
        val link_text: String?,
        val link_type: LinkType?,
        val link_key: String?,
        val bg_color: String?,
        @SerializedName("button_icon")
        val iconUrl: String?,
        @SerializedName("button_color")
        val colorHex: String?,
        val text_color: String?
    ) : Parcelable {

        // The link type is preceded by a presence flag (0 = null) and stored by enum name
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(link_text)
            // The link type is stored by enum name and read back with valueOf. A stored name that
            // no longer matches a LinkType constant makes valueOf throw IllegalArgumentException.
            if (link_type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(link_type.name)
            }
            dest.writeString(link_key)
            dest.writeString(bg_color)
            dest.writeString(iconUrl)
            dest.writeString(colorHex)
            dest.writeString(text_color)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Android the static creator it expects, and lets
         * Intro's constructor call Button.CREATOR directly.
         */
        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(parcel)
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Exposes the static CREATOR that Parcelable requires. IntroWrapper also uses it to read a
     * nested Intro.
     */
    companion object CREATOR : Parcelable.Creator<Intro> {
        override fun createFromParcel(parcel: Parcel): Intro {
            return Intro(parcel)
        }

        override fun newArray(size: Int): Array<Intro?> {
            return arrayOfNulls(size)
        }
    }

}
