/*
 * Loads the profile screen's data and pushes it to a weakly held ProfileAccountView. Logged-in
 * users first get a session-status check. If that response carries a login object, the session is
 * cleared and the legacy handler signs out, and the flow falls through to loading the menu items.
 * Google sign-in chains Result steps into a SyncVerify that is handed to UserManager. onStart
 * compares the login state and user cached at construction with the current ones and reloads on
 * any change.
 */
package com.melvonex.app.features.profile

import flags.FeatureFlags
import app.core.state.ErrorCodeMapper
import app.domain.actions.AccountStatusUseCase
import app.domain.actions.SessionStatusUseCase
import logging.Logger
import presenter.Presenter
import app.pages.PageStateListener
import io.reactivex.disposables.Disposable
import sync.SyncVerify
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.vitrine.models.LinkAction
import dagger.Lazy
import login.LoginState
import login.LoginUseCase
import login.LogoutWithUrlUseCase
import login.SignOutHandler
import qualifiers.LegacyLogin
import java.lang.ref.WeakReference
import javax.inject.Inject

class ProfileAccountPresenter @Inject constructor(
    private val getProfileItemsListUsecase: AccountStatusUseCase,
    private val getProfileAccountResponse: SessionStatusUseCase,
    @LegacyLogin private val legacyLoginManager: Lazy<SignOutHandler>,
    private val thirdPartyLoginUseCase: Lazy<LogoutWithUrlUseCase>,
    private val logUserInUseCase: Lazy<LoginUseCase>,
) : Presenter {

  /**
   * This is weak so the presenter does not keep a destroyed view alive. Every callback therefore
   * tolerates a null view.
   */
  private var viewReference: WeakReference<ProfileAccountView>? = null

  private var getProfileItemsDisposable: Disposable? = null
  private var profileAccountResponseDisposable: Disposable? = null
  /**
   * Login state and user are captured when the presenter is constructed and refreshed only in
   * onStart when they differ.
   */
  private var loginStatus: Boolean = UserManager.isLoggedIn()
  private var lastUser: UserSession = UserManager.session
  val profileSettingMenu: List<ProfileItem.ProfileMenuItem>?
    get() {
      return _profileSettingMenu
    }
  private var _profileSettingMenu: List<ProfileItem.ProfileMenuItem>? = null

  /**
   * When this returns false, THEME items are filtered out of the main menu before binding.
   */
  private fun isDarkThemeToggleVisible(): Boolean = FeatureFlags.lightThemeByDefault

  @Suppress("ktlint:standard:property-naming")
  private fun LoginState.LoggedIn.toSyncVerify(): SyncVerify {
    return SyncVerify(
      jwt = this.user.getJwtToken(),
      type = SyncVerify.Type2.SUCCESS,
      username = this.user.username,
      name = this.user.name,
    )
  }

  override fun attachView(view: PageStateListener) {
    // The cast throws if the attached view is not a ProfileAccountView.
    viewReference = WeakReference(view as ProfileAccountView)
  }

  /**
   * The references are disposed but not nulled, so a later load simply overwrites them.
   */
  override fun detachView() {
    viewReference?.clear()
    profileAccountResponseDisposable?.dispose()
    getProfileItemsDisposable?.dispose()
  }

  /**
   * Logged-out users skip the status call and go straight to the menu.
   */
  fun loadAccountStatus(isRefresh: Boolean) {
    if (UserSession.isLoggedIn()) {
      profileAccountResponseDisposable =
        getProfileAccountResponse.execute()
          .doOnSubscribe { viewReference?.get()?.onLoadStarted() }
          .subscribe(
            { response ->
              if (response?.login != null) {
                // consider User as not logged in
                UserSession.clearSession()
                // The legacy sign-out runs after the local session is cleared. The menu is then
                // reloaded without the refresh flag, so the login action gets bound.
                legacyLoginManager.get().signOut()
                loadProfileMenuItems()
              } else {
                response?.profileaccount?.let {
                  // An empty string stands in when any part of the icon path is missing.
                  UserManager.profileImage = it.profile_icon_info?.pic?.medium_image ?: ""
                  viewReference?.get()?.bindProfileAccountStatus(it)
                }
              }
            },
            {
              // Errors are logged and mapped to a user-facing message. The menu is not loaded on
              // this path.
              Logger.tag("ProfileAccountPresenter").error(it, "loadAccountStatus()")
              viewReference?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(it))
            },
          )
    } else {
      loadProfileMenuItems()
    }
  }

  /**
   * onLoadStarted fires on subscribe, and doFinally fires onLoadFinished after either success or
   * error.
   */
  fun loadProfileMenuItems(isRefresh: Boolean = false) {
    getProfileItemsDisposable =
      getProfileItemsListUsecase.execute()
        .doOnSubscribe { viewReference?.get()?.onLoadStarted() }
        .doFinally { viewReference?.get()?.onLoadFinished() }
        .subscribe(
          { userAccountPage ->
            Logger.tag("ProfileAccountPresenter").info(
              "profileMenuResponse[%s]",
              userAccountPage,
            )
            // The login action is bound in addition to the menus, not instead of them.
            if (UserSession.isLoggedIn() == false) {
              viewReference?.get()?.bindLoginAction()
            }
            userAccountPage?.data?.menu?.mainMenu?.let {
              if (it.isNotEmpty()) {
                val menuItems = it.toList()
                // For example, with the flag off, menu items with linkActions of THEME and another
                // action bind only the non-THEME item.
                if (!isDarkThemeToggleVisible()) {
                  viewReference?.get()?.bindProfileMainMenu(
                    menuItems.filter { it.linkAction != LinkAction.THEME }.toList(),
                    isRefresh,
                  )
                } else {
                  viewReference?.get()?.bindProfileMainMenu(menuItems, isRefresh)
                }
              }
            }

            // An empty or missing profileMenu keeps the previously stored list rather than
            // clearing it.
            userAccountPage?.data?.menu?.profileMenu?.let { profileMenu ->
              if (profileMenu.isNotEmpty()) {
                _profileSettingMenu = profileMenu.toList()
              }
            }
          },
          {
            viewReference?.get()?.onLoadFailed(ErrorCodeMapper.INSTANCE.toMessage(it))
            Logger.tag("ProfileAccountPresenter").error(it, "on loadProfileMenuItems()")
          },
        )
  }

  /**
   * Each mapCatching turns a thrown exception into a failure, so any error reaches onFailure. That
   * includes a failed nested result or a state that is not LoggedIn.
   */
  suspend fun loginWithGoogle(token: String) {
    thirdPartyLoginUseCase.get().execute(LogoutWithUrlUseCase.Params(token, "GOOGLE_LOGIN_PATH?"))
      .mapCatching {
        // unwrap the nested login result
        it.getOrThrow()
      }
      .mapCatching {
        // Any other LoginState makes this cast throw ClassCastException, which is reported as a
        // Google login error.
        it as LoginState.LoggedIn
      }
      .mapCatching {
        it.toSyncVerify()
      }
      .onSuccess {
        // Only a successful chain logs the user in. The view is not told of success here, and
        // onStart picks up the change on the next start.
        UserManager.loginWithSyncVerify(it)
      }
      .onFailure {
        viewReference?.get()?.bindGoogleLoginError(it)
      }
  }

  override fun onDataLoad(isRefresh: Boolean) {
    loadAccountStatus(isRefresh)
  }

  override fun onStart() {
    Logger.info(
      "ProfileAccountPresenter onStart(),loginStatus:[%s] lastUser[%s] loggedInUser[%s]",
      loginStatus,
      lastUser.preferredName,
      UserManager.session.preferredName,
    )
    // Example: the presenter is created while logged out and the user signs in elsewhere. onStart
    // then sees false versus true, updates both cached values and reloads with isRefresh true.
    if (loginStatus != UserManager.isLoggedIn() ||
      !UserManager.isSameUser(
        lastUser,
      )
    ) {
      loginStatus = UserManager.isLoggedIn()
      lastUser = UserManager.session
      onDataLoad(true)
    }
  }

  override fun onPause() {
  }

  override fun onStop() {
  }
}
