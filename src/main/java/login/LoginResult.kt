/*
 * LoginResults.create is a plain factory that passes its two arguments straight to the data class.
 */
package login

import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.vitrine.models.LinkType

/** The outcome of a sign-in link: the user it signed in (null when it did not) and where to go next. */
data class LoginResult(val user: UserSession?, val linkType: LinkType?)

object LoginResults {
    fun create(user: UserSession?, linkType: LinkType?): LoginResult = LoginResult(user, linkType)
}
