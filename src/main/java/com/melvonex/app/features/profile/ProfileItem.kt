/*
 * Models the entries a profile screen can show as one sealed hierarchy. Profile and
 * ProfileMenuItem carry Gson field mappings for JSON parsing, while Action is built in code from
 * string and drawable resource ids. Because the class is sealed, a `when` over ProfileItem can
 * cover its three subclasses without an else branch. ProfileMenuItem and LanguageTitle are
 * Parcelable through @Parcelize, and the companion debug entries reuse the same type with fixed
 * values.
 */
package com.melvonex.app.features.profile

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.melvonex.app.features.vitrine.models.LinkAction
import com.melvonex.app.features.vitrine.models.LinkType
import androidx.annotation.StringRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class ProfileItem {

    /**
     * True only for an Action whose action is LOGIN. Because action is a var, the result can
     * change after the item is created.
     */
    val isLogin: Boolean
        get() =
            this is Action && action == Action.Type.LOGIN


    /**
     * Only profileInfo has an explicit JSON key. Gson matches the other properties by their own
     * snake_case names.
     */
    data class Profile(
        val user_credit: Credit,
        @SerializedName("profile_info") val profileInfo: ProfileInfo,
        val profile_icon_info: IconInfo?,
        val profile_state_info: StateInfo?,
    ) : ProfileItem() {

        data class Credit(
            val title: String,
            val descr: String,
        )

        /**
         * Gson fills medium_image from the JSON key "m".
         */
        data class Pic(
            @SerializedName("m") val medium_image: String,
        )


        data class ProfileInfo(
            val id: String?,
        )

        data class IconInfo(
            val pic: Pic?,
            val type: String?,
            val tooltip: String?,
            val color: String?,
        )

        data class PicInfo(
            val pic: Pic,
        )

        data class StateInfo(
            val pic: String?,
            val btn: StateButton?,
            val descr: StateDescription?,
        ) {

            data class StateButton(
                val link: String?,
                val btn_color: String?,
                val text_color: String?,
                val text: String?,
            )

            data class StateDescription(
                val color: String,
                val text: String,
            )
        }
    }

    /**
     * These entries are built in code, so titleResId and imgResId hold Android resource ids rather
     * than parsed JSON values.
     */
    data class Action(
        @StringRes val titleResId: Int,
        @DrawableRes val imgResId: Int,
        var action: Type,
    ) : ProfileItem() {

        enum class Type {
            LOGIN,
            QR_LOGIN,
        }

        companion object {

            /**
             * Both resource ids are 0, so the entry carries only its LOGIN type, and isLogin
             * returns true for it.
             */
            fun login(): Action {
                return Action(
                    0,
                    0, Type.LOGIN,
                )
            }
        }
    }

    /**
     * When parsing, Gson fills title from either "link_text" or "title". When serializing, it
     * writes only "link_text".
     */
    @Parcelize
    data class ProfileMenuItem(
        @SerializedName("link_type") val linkType: LinkType?,
        @SerializedName("link_key") val linkKey: String?,
        @SerializedName("link_action") val linkAction: LinkAction?,
        @SerializedName("link_text", alternate = ["title"]) val title: String?,
        val subtitle: String?,
        @SerializedName("action_title") val actionTitle: String?,
        @SerializedName("multi_lang") val multiLang: List<LanguageTitle>?,
        val bgcolor: String?,
        val textcolor: String?,
        val icon: String?,
    ) : ProfileItem(), Parcelable {


        /**
         * LanguageTitle must itself be Parcelable so the parent's generated Parcelable code can
         * write the multiLang list.
         */
        @Parcelize
        data class LanguageTitle(
            @SerializedName("title_type") val languageCode: String?,
            @SerializedName("title_text") val languageTitle: String?,
        ) : Parcelable


        companion object {
            /**
             * Unnamed arguments fill by position. The two nulls after title are subtitle and
             * actionTitle, and after multiLang come bgcolor = null, textcolor = "#000000" and icon
             * = null.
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
             * Same positional order as above: subtitle, actionTitle, multiLang and bgcolor are
             * null, textcolor is "#000000", and icon is null.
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
