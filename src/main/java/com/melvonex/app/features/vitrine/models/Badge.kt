package com.melvonex.app.features.vitrine.models

import android.os.Parcelable
import app.content.Badge2
import kotlinx.parcelize.Parcelize
import L.p_2
import model.BadgeSource

@p_2
@Parcelize
data class Badge(
    @B8.c_2("info")
    val info: List<Info>?
) : Parcelable, BadgeSource {
    /**
     * Null info yields an empty list. Null string fields become empty strings.
     */
    override fun getBadge(): Badge2 {
        val infos = info?.map {
            Badge2.Info(
                backgroundColor = it.backgroundColor ?: "",
                textColor = it.textColor ?: "",
                text = it.text ?: "",
                iconUrl = it.iconUrl ?: "",
                type = Badge2.Info.BadgeType.fromCode(it.type?.ordinal)
            )
        }

        return Badge2(infos ?: emptyList())
    }

    @p_2
    @Parcelize
    data class Info(
        @B8.c_2("background_color")
        val backgroundColor: String?,
        @B8.c_2("text_color")
        val textColor: String?,
        @B8.c_2("text")
        val text: String?,
        @B8.c_2("icon")
        val iconUrl: String?,
        @B8.c_2("type")
        val type: Type?,
    ) : Parcelable {
        /**
         * Declaration order matters because getBadge sends ordinals. Add new entries only at the
         * end.
         */
        enum class Type {
            @B8.c_2("exclusive")
            EXCLUSIVE,

            @B8.c_2("backstage")
            BACKSTAGE,

            @B8.c_2("vision")
            VISION,

            @B8.c_2("hear")
            HEAR,

            @B8.c_2("online_release")
            ONLINE_RELEASE,

            @B8.c_2("free")
            FREE,

            /**
             * The serialized name "commingsoon" must match the payload as sent. It maps to
             * COMING_SOON.
             */
            @B8.c_2("commingsoon")
            COMING_SOON,
        }
    }
}
