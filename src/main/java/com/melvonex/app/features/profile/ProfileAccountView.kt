/*
 * Callbacks that a profile screen implements to receive the menu list, account status, login
 * prompt, Google login errors and page-state updates.
 */
package com.melvonex.app.features.profile

import app.pages.PageStateListener

interface ProfileAccountView : PageStateListener {
    fun bindProfileMainMenu(menuItemList: List<ProfileItem.ProfileMenuItem>, isRefresh: Boolean)

    fun bindProfileAccountStatus(profileAccount: ProfileItem.Profile)

    fun bindLoginAction()

    fun bindGoogleLoginError(error: Throwable)
}
