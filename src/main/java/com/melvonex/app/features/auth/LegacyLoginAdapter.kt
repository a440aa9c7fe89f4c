/*
 * Implements AuthInteractor on top of the UserManager preferences and DeviceInfo: the token and
 * user agents are read fresh on every access, and sign-out goes through the injected handler
 * before UserSession is cleared.
 */
package com.melvonex.app.features.auth

import app.auth.AuthInteractor
import dagger.Lazy
import app.device.DeviceInfo
import javax.inject.Inject
import login.SignOutHandler
import qualifiers.LegacyLogin

class LegacyLoginAdapter @Inject constructor(
    @LegacyLogin private val legacyLoginManager: Lazy<SignOutHandler>
) : AuthInteractor {

    override val accessToken: String
        get() = UserManager.jwtToken ?: ""

    override val userAgent: String
        get() = DeviceInfo.getInstance().userAgent

    override val slashedUserAgent: String
        get() = DeviceInfo.getInstance().slashedUserAgent

    override fun signOut() {
        // Lazy resolves the handler only here, on the first sign-out, and reuses it afterwards.
        this.legacyLoginManager.get().signOut()
        UserSession.clearSession()
    }
}
