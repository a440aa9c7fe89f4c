/*
 * Callbacks a profile settings screen provides for password change, profile edit and re-login
 * outcomes. ProfileSettingsPresenter.attachView casts its view to this type.
 */
package com.melvonex.app.features.profile.edit

import app.dialog2.LegacyDialog
import app.pages.PageStateListener
import androidx.annotation.StringRes

interface ProfileSettingsView : PageStateListener {
    fun onPasswordChangeSucceed(message: String)

    fun onPasswordChangeFailed(throwable: Throwable)

    fun onPasswordChangeError(message: String)

    fun onEditProfileStarted()

    fun onEditProfileFinished()

    fun onEditProfileFailed(message: String?, dialog: LegacyDialog)

    /**
     * The overloads let a re-login failure be shown from optional text, null by default, or from a
     * string resource id.
     */
    fun onReLoginFailed(value: CharSequence?=null)
    fun onReLoginFailed(@StringRes valueResId: Int)

    fun onPasswordChangeSuccess(msg: String)

}
