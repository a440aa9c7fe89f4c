/*
 * Keeps the signed-in user's identity and credentials as Kotpref-backed preferences and keeps
 * third-party services in step with them. Logins arrive as a SyncVerify or as a deep-link Uri.
 * Both paths first call signOut and then login, so fields the new login does not supply start out
 * blank. signOut clears the analytics, OneSignal and WebEngage identities and then blanks the
 * preferences. isLoggedIn and session read the same preferences.
 */
package com.melvonex.app.features.auth

import app.cookie.AnalyticsSession
import android.net.Uri
import com.melvonex.app.features.vitrine.models.LinkType
import com.chibatching.kotpref.KotprefModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage
import java.util.Locale
import login.LoginResult
import login.LoginResults
import login.SignOutHandler
import sync.SyncVerify
import timber.log.Timber

object UserManager : KotprefModel(), SignOutHandler {

    /**
     * Builds a UserSession snapshot from the preferences on first access and reuses it afterwards;
     * only this getter assigns cachedSession in this object.
     */
    val session: UserSession
        get() {
            if (cachedSession == null) {
                cachedSession = UserSession().apply {
                    username = this@UserManager.username
                    name = this@UserManager.name
                    token = this@UserManager.token
                    email = this@UserManager.email
                    phoneNumber = this@UserManager.phoneNumber
                    jwtToken = this@UserManager.jwtToken
                }
            }
            return cachedSession!!
        }
    /**
     * When the preference has never been written, the default comes from
     * UserSession.loadCachedUser(), or "" if there is none.
     */
    var username: String? by this@UserManager.nullableStringPref(
        UserSession.loadCachedUser()?.username ?: ""
    )
    var name: String by this@UserManager.stringPref()
    var token: String? by this@UserManager.nullableStringPref(
        UserSession.loadCachedUser()?.token ?: ""
    )
    var email: String by this@UserManager.stringPref()
    var userId: String by this@UserManager.stringPref()

    var jwtToken: String? by this@UserManager.nullableStringPref()

    var phoneNumber: String by this@UserManager.stringPref()
    var profileImage: String by this@UserManager.stringPref()
    var lastSeenTooltipType by stringPref()

    var uuid by stringPref()

    internal var cachedSession: UserSession? = null
    var utm: String? by this@UserManager.nullableStringPref()
    var watchedVideoCount by intPref()
    var hasRateThroughStore: Boolean by booleanPref()
    var kidsLockChanged by booleanPref()

    /**
     * Credentials are blanked to "" rather than null, which isLoggedIn treats the same as absent.
     * The WebEngage logout is wrapped so a failure there cannot stop the preferences from being
     * cleared.
     */
    override fun signOut() {
        AnalyticsSession.clearAll()
        OneSignal.removeExternalUserId()
        try {
            WebEngage.get().user().logout()
        } catch (e: Exception) {
            Timber.e(e, "While WebEngage.get().user().logout()")
        }
        Timber.d(
            "signOut()[%s][%s][%s]",
            username,
            masked(token),
            masked(jwtToken)
        )
        username = ""
        name = ""
        token = ""
        email = ""
        phoneNumber = ""
        profileImage = ""
        lastSeenTooltipType = ""
        jwtToken = ""
        userId = ""
    }

    fun loginWithSyncVerify(syncVerify: SyncVerify) {
        // Nothing happens unless both username and JWT are non-empty. The login stores an empty
        // token and leaves email, phone and userId at the blank values signOut just wrote.
        if (syncVerify.username.isNotEmpty() && syncVerify.jwt.isNotEmpty()) {
            val newSession = UserSession()
            newSession.username = syncVerify.username
            newSession.jwtToken = syncVerify.jwt
            newSession.name = syncVerify.name
            signOut()
            login(
                syncVerify.username, syncVerify.name,
                "",
                null,
                null, syncVerify.jwt, null
            )
        }
    }

    fun createUserFromUri(data: Uri?): LoginResult {
        var lUser: String? = null
        var lToken: String? = null
        var name: String? = null
        var lastUser: String? = null
        var userId: String? = null
        var linkType: LinkType? = null
        // A null Uri leaves every value null, which later yields a result with no user and no link
        // type.
        data?.let {
            linkType = try {
                // link_type is upper-cased and mapped to a LinkType; an unknown name makes valueOf
                // throw, which is caught and becomes null.
                data.getQueryParameter("link_type")?.uppercase(Locale.ROOT)
                    ?.let { LinkType.valueOf(it) }
            } catch (e: Exception) {
                null
            }
            lUser = data.getQueryParameter("luser")
            lToken = data.getQueryParameter("ltoken")
            name = data.getQueryParameter("name")
            lastUser = data.getQueryParameter("jwt")
            userId = data.getQueryParameter("userid")
        }
        Timber.i("USERSS createUserFromURI lastUser[%s]", masked(lastUser))
        Timber.tag("LoggedIn: ").i(
            "luser:[%s], ltoken:[%s], name:[%s], jwt[%s], id[%s]",
            lUser,
            masked(lToken),
            name,
            masked(lastUser),
            userId
        )
        // luser, ltoken and jwt must all be non-empty. For example,
        // "?luser=a&ltoken=b&link_type=x" gives create(null, linkType), so the link type survives
        // even without a login.
        return if (lUser.isNullOrEmpty() || lToken.isNullOrEmpty() || lastUser.isNullOrEmpty()) {
            LoginResults.create(null, linkType)
        } else {
            val user = UserSession()
            user.username = lUser!!
            user.token = lToken!!
            user.jwtToken = lastUser!!
            user.userId = userId
            name?.let {
                user.name = it
            }
            signOut()
            login(
                lUser!!, name, lToken!!, null,
                null, lastUser, userId
            )
            LoginResults.create(user, linkType)
        }
    }

    /**
     * Either pair suffices: username "" with token "t" but jwtToken "j" still counts as logged in.
     */
    fun isLoggedIn(): Boolean {
        val hasUserPass =
            username !== null && username!!.isNotEmpty() && token !== null && token!!.isNotEmpty()
        val hasJwt = jwtToken !== null && jwtToken!!.isNotEmpty()
        return hasUserPass || hasJwt
    }

    fun isSameUser(user: UserSession): Boolean {
        val session = session
        return user.accessToken == session.accessToken &&
                user.jwtToken == session.jwtToken &&
                user.preferredName == session.preferredName
    }

    /**
     * Username and token are always overwritten; any other argument that is null keeps the
     * preference's previous value. Crashlytics is keyed by username, while OneSignal gets userId
     * or "" when it is absent.
     */
    fun login(
        username: String, name: String?, token: String,
        email: String?,
        phoneNumber: String?,
        jwtToken: String?,
        userId: String?,
    ) {
        Timber.d(
            "login(), username:[%s], name:[%s], token:[%s], email:[%s], phoneNumber:[%s], jwtToken[%s], userId[%s]",
            username,
            name,
            masked(token),
            email,
            phoneNumber,
            masked(jwtToken),
            userId
        )
        this.username = username
        if (name != null) this.name = name
        if (jwtToken != null) {
            this.jwtToken = jwtToken
        }
        this.token = token
        if (email != null) {
            this.email = email
        }
        if (userId != null) this.userId = userId
        if (phoneNumber != null) this.phoneNumber = phoneNumber
        FirebaseCrashlytics.getInstance().setUserId(username)
        OneSignal.setExternalUserId(userId ?: "")
    }

    /** Keeps credentials out of log output while still showing whether one is set. */
    private fun masked(secret: String?): String? = if (secret.isNullOrEmpty()) secret else "***"
}
