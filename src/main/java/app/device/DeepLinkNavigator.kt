/*
 * Maps each LinkType to one IntentFactory builder. Depending on the type, id is read as a title
 * id, a category or tag id, a page id, a user id or a URL.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.vitrine.models.LinkType

/** Turns a link (type + id) into the app's deep-link intent for that screen. */
object DeepLinkNavigator {

    /** Null for link types that have no screen of their own to open. */
    fun createIntent(linkType: LinkType, id: String, title: String?, context: Context): Intent? {
        return when (linkType) {
            LinkType.MOVIE -> IntentFactory.createMovieIntent(id, title, null)
            // Categories and tags open the same category-videos screen.
            LinkType.CATEGORY, LinkType.TAG -> IntentFactory.createCategoryVideosIntent(id, title)
            LinkType.HOME -> IntentFactory.createHomeIntent()
            LinkType.PAGE -> IntentFactory.createPageIntent(id)
            LinkType.USER -> IntentFactory.createUserProfileIntent(id, linkType)
            // id is the URL itself, opened by whatever app handles ACTION_VIEW for it.
            LinkType.WEB -> Intent(Intent.ACTION_VIEW, Uri.parse(id))
            LinkType.WEB_IN_APP -> IntentFactory.createWebViewIntent(id, title)
            LinkType.LINK -> IntentFactory.createUrlIntent(id, title)
            else -> null
        }
    }
}
