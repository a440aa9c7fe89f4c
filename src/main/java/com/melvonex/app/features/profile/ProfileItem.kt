package com.melvonex.app.features.profile

import B8.c_2
import L.p_2
import android.os.Parcelable
import com.melvonex.app.features.vitrine.models.LinkAction
import com.melvonex.app.features.vitrine.models.LinkType
import g.h0_2
import g.v_2

@p_2
sealed class ProfileItem {

    /**
     * True only for an Action whose type is LOGIN. Because action is a var, the result can change
     * after construction, and a QR_LOGIN item gives false.
     */
    val isLogin: Boolean
        get() =
            this is Action && action == Action.Type.LOGIN


    @p_2
    data class Profile(
        val user_credit: Credit,
        @c_2("profile_info") val profileInfo: ProfileInfo,
        val profile_icon_info: IconInfo?,
        val profile_state_info: StateInfo?,
    ) : ProfileItem() {

        @p_2
        data class Credit(
            val title: String,
            val descr: String,
        )

        @p_2
        data class Pic(
            @c_2("m") val medium_image: String,
        )


        @p_2
        data class ProfileInfo(
            val id: String?,
        )

        @p_2
        data class IconInfo(
            val pic: Pic?,
            val type: String?,
            val tooltip: String?,
            val color: String?,
        )

        @p_2
        data class PicInfo(
            val pic: Pic,
        )

        @p_2
        data class StateInfo(
            val pic: String?,
            val btn: StateButton?,
            val descr: StateDescription?,
        ) {

            @p_2
            data class StateButton(
                val link: String?,
                val btn_color: String?,
                val text_color: String?,
                val text: String?,
            )

            @p_2
            data class StateDescription(
                val color: String,
                val text: String,
            )
        }
    }

    @p_2
    data class Action(
        @h0_2 val titleResId: Int,
        @v_2 val imgResId: Int,
        var action: Type,
    ) : ProfileItem() {

        enum class Type {
            LOGIN,
            QR_LOGIN,
        }

        companion object {

            /**
             * Both resource ids are 0, so any code that reads titleResId or imgResId must not
             * resolve them as real resources for this instance.
             */
            fun login(): Action {
                return Action(
                    0,
                    0, Type.LOGIN,
                )
            }
        }
    }

    @p_2
    @uc.c_2
    data class ProfileMenuItem(
        @c_2("link_type") val linkType: LinkType?,
        @c_2("link_key") val linkKey: String?,
        @c_2("link_action") val linkAction: LinkAction?,
        @c_2("link_text", alternate = ["title"]) val title: String?,
        val subtitle: String?,
        @c_2("action_title") val actionTitle: String?,
        @c_2("multi_lang") val multiLang: List<LanguageTitle>?,
        val bgcolor: String?,
        val textcolor: String?,
        val icon: String?,
    ) : ProfileItem(), Parcelable {


        @p_2
        @uc.c_2
        data class LanguageTitle(
            @c_2("title_type") val languageCode: String?,
            @c_2("title_text") val languageTitle: String?,
        ) : Parcelable


        companion object {
            /**
             * Debug-only entry; the four LanguageTitle rows supply the choices for
             * LinkAction.LANG. Positional nulls fill subtitle and actionTitle, and later bgcolor,
             * with textcolor "#000000" and icon null.
             */
            val DEBUG_CHANGE_LANG = ProfileMenuItem(
                    linkType = null,
                    linkKey = null,
                    linkAction = LinkAction.LANG,
                    title = "change lang",
                    null,
                    null,
                    multiLang = listOf(
                            LanguageTitle("fa", "debug fa"),
                            LanguageTitle("ar", "debug ar"),
                            LanguageTitle("en", "debug en"),
                            LanguageTitle("tg", "debug tg"),
                    ),
                    null,
                    "#000000",
                    null,
            )

            /**
             * Debug-only entry with LinkAction.CHANGE_BASE_URL. All positional arguments are null
             * except textcolor, which is "#000000".
             */
            val DEBUG_CHANGE_END_POINT =
                    ProfileMenuItem(
                            linkType = null,
                            linkKey = null,
                            linkAction = LinkAction.CHANGE_BASE_URL,
                            title = "Change base url",
                            null,
                            null,
                            null,
                            null,
                            "#000000",
                            null,
                    )
        }
    }
}
