/*
 * Turns a network click action (a link key and link type, plus an optional title, image URLs and
 * more type) into the app's ClickAction. The link type picks the destination and the key names its
 * target. Every result that carries artwork shares one CoverArt built from the URLs. A missing key
 * or an unlisted type ends as NoAction.
 */
package app.details.mapper

import app.clickaction.LinkType2
import app.clickaction.NetworkClickAction
import app.content.Account
import app.content.Category2
import app.content.ClickAction
import app.content.CoverArt
import app.content.Detail
import app.content.Filter2
import app.content.Home
import app.content.Image
import app.content.Image.Ratio
import app.content.LivePlayer
import app.content.Login
import app.content.More2
import app.content.Player2
import app.content.Tag3
import app.content.Title
import app.content.Web
import app.content.WebView2
import transform2.Mapper
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class NetworkLinkMapper @Inject constructor() : Mapper<NetworkClickAction, ClickAction> {
    override fun map(input: NetworkClickAction): ClickAction = mapLink(input)

    fun mapLink(networkClickAction: NetworkClickAction): ClickAction {
        val linkKey: String? = networkClickAction.linkKey
        val linkType: LinkType2? = networkClickAction.linkType
        val title: String? = networkClickAction.title
        val coverUrl: String? = networkClickAction.coverUrl
        val logoUrl: String? = networkClickAction.logoUrl
        val moreType: NetworkRow.MoreType? = networkClickAction.moreType

        // The cover URL fills both the default and the cover image, and a missing URL becomes an
        // empty string.
        val coverArt = CoverArt(
            defaultImage = Image(coverUrl.orEmpty(), Ratio.Unspecified),
            logoImage = Image(logoUrl.orEmpty(), Ratio.Unspecified),
            coverImage = Image(coverUrl.orEmpty(), Ratio.Unspecified)
        )

        // Only a non-empty key, or a HOME or SUBSCRIBE type, passes this check. A null key reaches
        // the when only with HOME, which maps to Home, or with SUBSCRIBE, which falls to NoAction.
        // The key assertions below therefore run only on a non-null key. Example: MOVIE with an
        // empty key returns NoAction from the last line.
        if ((linkKey != null && linkKey.isNotEmpty()) || isHomeOrSubscribe(linkType)) {
            return when {
                // The sign-in key wins over any type or more type and yields a Login that keeps
                // the title.
                linkKey == LINK_KEY_SIGN_IN -> Login(coverArt, Title(title.orEmpty()))
                // A known more type with a link key takes precedence over the link type, and its
                // ordinal is passed on, so reordering NetworkRow.MoreType changes the mapped value.
                moreType != null && moreType != NetworkRow.MoreType.UNKNOWN && linkKey != null -> {
                    More2(moreType.ordinal, linkKey!!, title, coverArt)
                }

                linkType == LinkType2.MOVIE || linkType == LinkType2.WATCH -> Detail(
                    linkKey!!,
                    Title(title.orEmpty()),
                    coverArt
                )

                linkType == LinkType2.FILTER -> Filter2(
                    linkKey!!,
                    coverArt
                )

                linkType == LinkType2.CATEGORY -> Category2(
                    linkKey!!,
                    coverArt
                )

                linkType == LinkType2.BOOKMARK -> ClickAction.BookmarkToggle(linkKey!!)

                linkType == LinkType2.HOME -> Home(coverArt)

                // LIVE_TV here and LIVE below both produce the same LivePlayer.
                linkType == LinkType2.LIVE_TV -> LivePlayer(linkKey!!, icon = coverArt)

                linkType == LinkType2.USER -> Account(
                    linkKey!!,
                    coverArt
                )

                linkType == LinkType2.Player -> Player2(linkKey!!, coverArt)

                linkType == LinkType2.CLOSE || linkType == LinkType2.CLOSE_PAGE -> ClickAction.Exit(coverArt)

                linkType == LinkType2.WEB -> Web(
                    linkKey!!,
                    Title(title.orEmpty()),
                    coverArt
                )

                linkType == LinkType2.LIST || linkType == LinkType2.TAG -> Tag3(
                    linkKey!!,
                    title,
                    coverArt
                )

                // Unlike the sign-in case above, this Login carries no title.
                linkType == LinkType2.LOGIN -> Login(icon = coverArt)

                linkType == LinkType2.LINK || linkType == LinkType2.WEB_IN_APP -> WebView2(
                    linkKey!!,
                    title,
                    coverArt
                )

                // NO_LINK and PAGE give the same result as any unlisted type.
                linkType == LinkType2.NO_LINK || linkType == LinkType2.PAGE -> ClickAction.NoAction

                linkType == LinkType2.LIVE -> LivePlayer(linkKey!!, icon = coverArt)

                else -> ClickAction.NoAction
            }
        }
        return ClickAction.NoAction
    }

    /**
     * SUBSCRIBE gets into the when even without a key, but no branch names it. It ends as NoAction
     * unless the sign-in key or the more-type branch applies.
     */
    private fun isHomeOrSubscribe(linkType: LinkType2?): Boolean = when (linkType) {
        LinkType2.SUBSCRIBE, LinkType2.HOME -> true
        else -> false
    }

    companion object {
        private const val LINK_KEY_SIGN_IN: String = "signin"
    }
}
