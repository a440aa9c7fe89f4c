/*
 * Badge data as parsed from JSON with Gson and passed between Android components as a Parcelable;
 * getBadge converts it to the shared Badge2 model, replacing each missing string with an empty
 * one.
 */
package com.melvonex.app.features.vitrine.models

import android.os.Parcelable
import app.content.Badge2
import kotlinx.parcelize.Parcelize
import model.BadgeSource
import com.google.gson.annotations.SerializedName

@Parcelize
data class Badge(
    @SerializedName("info")
    val info: List<Info>?
) : Parcelable, BadgeSource {
    override fun getBadge(): Badge2 {
        val infos = info?.map {
            // The type goes on by enum ordinal, so reordering Type's constants changes the code
            // handed to BadgeType.fromCode; a missing type hands it null.
            Badge2.Info(
                backgroundColor = it.backgroundColor ?: "",
                textColor = it.textColor ?: "",
                text = it.text ?: "",
                iconUrl = it.iconUrl ?: "",
                type = Badge2.Info.BadgeType.fromCode(it.type?.ordinal)
            )
        }

        // A null info list yields a badge with no entries rather than a null badge.
        return Badge2(infos ?: emptyList())
    }

    @Parcelize
    data class Info(
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("text_color")
        val textColor: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("icon")
        val iconUrl: String?,
        @SerializedName("type")
        val type: Type?,
    ) : Parcelable {
        /**
         * Gson maps each wire name to its constant, and the declaration order also fixes the
         * ordinal used in getBadge.
         */
        enum class Type {
            @SerializedName("exclusive")
            EXCLUSIVE,

            @SerializedName("backstage")
            BACKSTAGE,

            @SerializedName("vision")
            VISION,

            @SerializedName("hear")
            HEAR,

            @SerializedName("online_release")
            ONLINE_RELEASE,

            @SerializedName("free")
            FREE,

            @SerializedName("commingsoon")
            COMING_SOON,
        }
    }
}
