/*
 * Shows the profile screen as a list: slot 0 holds either the account-status row or a login
 * action, and the rows below it come from the presenter's menu. The presenter calls the bind
 * methods, and each bind method edits the adapter's items in place. Taps are routed by the item's
 * type, and menu rows are further routed by their LinkAction: theme, language, about, profile
 * settings, base URL, or a web view. A LinkType passed through newInstance can open the purchase
 * page once, after the account status first binds. When a purchase web view returns RESULT_OK, the
 * presenter reloads its data.
 */
package com.melvonex.app.features.profile.view

import app.adapter.BaseListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import animator.ListItemAnimator
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.player.ScreenViewEvents
import com.melvonex.app.features.profile.ProfileAccountPresenter
import com.melvonex.app.features.profile.ProfileAccountTypeAdapter
import com.melvonex.app.features.profile.ProfileAccountView
import com.melvonex.app.features.profile.ProfileItem
import com.melvonex.app.features.profile.ProfileItem.Action
import com.melvonex.app.features.profile.ProfileItem.Profile
import com.melvonex.app.features.profile.edit.ProfileSettingsFragment
import com.melvonex.app.features.vitrine.models.LinkAction
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.ui.activities.BaseThemedActivity
import com.melvonex.app.ui.fragments.AboutFragment
import com.bumptech.glide.Glide
import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import debug.DebugEligibility
import app.device.LanguageManager
import app.dialog2.LegacyDialog
import credentials.GoogleIdTokenSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import login.GoogleLoginException
import app.pages.PageStateListener
import presenter.Presenter
import app.setup.DialogProvider
import qualifier.DialogQualifier
import app.setup.DividerDrawableFactory
import app.setup.TypefaceDialogFactory
import app.tracking3.AnalyticsTracker
import tracking.TrackableScreen

/**
 * Hilt-injected list fragment that also serves as the presenter's view and its page-state
 * listener.
 */
@AndroidEntryPoint(BaseListFragment::class)
class ProfileFragment : Hilt_ProfileFragment<BaseViewHolder, ProfileItem>(), TrackableScreen,
    ProfileAccountView {

    @Inject
    lateinit var mPresenter: ProfileAccountPresenter

    /**
     * Wrapped in Lazy, so the token source is created only on the first Google login attempt.
     */
    @Inject
    lateinit var googleLoginProvider: Lazy<GoogleIdTokenSource>


    /**
     * Decides whether tapping a login action offers the Google dialog, and whether the debug
     * language row is added.
     */
    @Inject
    lateinit var debugEligibility: DebugEligibility

    /**
     * Its createDialog may return null, in which case tapping the base-URL row does nothing.
     */
    @Inject
    @DialogQualifier
    lateinit var changeBaseUrlDialogProvider: DialogProvider

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logFormatted("onActivityResult(), requestCode:[%s]", requestCode)
        // Only the purchase request code is acted on; every other result, including the login web
        // view's, is logged and ignored.
        when (requestCode) {
            IntentFactory.getCODE_FIFTH() -> {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.onRefreshData()
                }
            }
        }
    }

    override val debugTag: String
        get() = ProfileFragment::class.java.name

    override val mvpView: PageStateListener
        get() = this

    override fun setPresenterArgs() {

    }

    override val presenter: Presenter
        get() = mPresenter

    override fun hasEndless(): Boolean {
        return false
    }


    override fun getRecyclerItemDecoration(columnCount: Int): DividerItemDecoration {
        // Only the plain vertical divider is returned.
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        activity?.let {
            DividerDrawableFactory.createInsetDivider(it, 0)
        }
        return itemDecoration
    }

    override fun getRecyclerAdapter(columnWidth: Int, columnCount: Int): BaseListAdapter {
        return ProfileAccountTypeAdapter(
            Glide.with(this),
            null,
            { view ->
                (mRecyclerView?.getItemForView(view) as? ProfileItem)?.let {
                    handleProfileMenuItemClick(it)
                }
            }
        )
    }

    private fun handleProfileMenuItemClick(profileItem: ProfileItem) {
        Logger.log("handleProfileMenuItemClick() called with: profileItem = [$profileItem]")
        when (profileItem) {
            is ProfileItem.Action -> {
                // Every Action item goes through here, not only the login one.
                if (debugEligibility.isEligible()) {
                    showGoogleLoginDialog()
                } else {
                    startLoginActivity()
                }
            }

            is Profile -> onPurchaseProfileItemClicked(profileItem)
            is ProfileItem.ProfileMenuItem -> {
                when (profileItem.linkAction) {
                    LinkAction.THEME -> {
                        val activity: Activity? = getActivity()
                        // Flips the stored theme flag and applies the opposite style; for example,
                        // if dark is on, the light theme is set and the flag becomes false.
                        if (AppSettings.isDarkThemeEnabled) {
                            activity?.setTheme(R.style.NewAppTheme)
                            AppSettings.isDarkThemeEnabled = false
                        } else {
                            activity?.setTheme(R.style.NewAppTheme_Dark)
                            AppSettings.isDarkThemeEnabled = true
                        }
                        activity?.let {
                            // The extra is set before recreate() so the rebuilt activity can tell
                            // the restart came from a theme change.
                            it.intent.putExtra("extra_is_theme_changed", true)
                            it.recreate()
                        }
                    }

                    LinkAction.LANG -> onLanguageChangeClicked(profileItem)
                    LinkAction.ABOUT -> {
                        // If the host is not a ProfileActivity, nothing is pushed and the title
                        // stays unchanged.
                        val activity = activity as? ProfileActivity
                        activity?.addFragmentBackStack(AboutFragment.newInstance())
                        activity?.setToolbarTitle(resources.getString(R.string.about))
                    }

                    LinkAction.PROFILE -> {
                        val hostActivity = activity as? ProfileActivity
                        hostActivity?.addFragmentBackStack(
                            ProfileSettingsFragment.newInstance(
                                mPresenter.profileSettingMenu
                            )
                        )
                    }

                    LinkAction.CHANGE_BASE_URL -> {
                        changeBaseUrlDialogProvider.createDialog()?.buildAndShow()
                    }

                    else -> startActivity(
                        IntentFactory.createInAppWebViewIntent(
                            profileItem.linkKey,
                            profileItem.title,
                            UserManager.jwtToken
                        )
                    )
                }
            }
        }
    }

    private fun onLanguageChangeClicked(profileItem: ProfileItem.ProfileMenuItem) {
        // Titles drop nulls but codes keep them, so the dialog's indices are read straight against
        // the code list.
        val langItems = profileItem.multiLang?.map { it.languageTitle }?.filterNotNull()
        val langCodes = profileItem.multiLang?.map { it.languageCode }
        // If there are no titles or no codes, no dialog is shown; otherwise the preselected index
        // is the saved language's position in the codes, or -1 when it isn't listed. For example,
        // codes [en, fa] with "fa" saved gives 1.
        val checked = if (langItems.isNullOrEmpty() || langCodes.isNullOrEmpty()) {
            return
        } else {
            langCodes.indexOf(LanguageManager.getSavedLanguage(requireContext()))
        }
        TypefaceDialogFactory.createDialog(requireContext())
            .setTitle(R.string.launguage_selection)
            .setMessage(R.string.please_choose_desired_app_language)
            .setItems(langItems)
            .setSingleChoiceCallback(checked) { _, index, _ ->
                val langCode = langCodes.getOrNull(index) ?: return@setSingleChoiceCallback true
                val baseActivity = activity as? BaseThemedActivity
                baseActivity?.let {
                    // Marked like a theme change so the activity handles the language switch the
                    // same way.
                    it.intent?.putExtra("extra_is_theme_changed", true)
                    it.localeHelper.setLanguage(langCode)
                }
                // The callback returns true on every path.
                return@setSingleChoiceCallback true
            }
            .setPositiveText(R.string.change)
            .buildAndShow()
    }

    private fun onPurchaseProfileItemClicked(profileItem: Profile) {
        // Nothing opens unless the profile's state info has a button link; the button text, which
        // may be null, becomes the title.
        val url = profileItem.profile_state_info?.btn?.link
        if (url != null) {
            navigateToPurchaseWebView(url, profileItem.profile_state_info?.btn?.text)
        }
    }

    /**
     * Runs on every account-status bind, but it acts only while the arguments still hold
     * LinkType.PURCHASE.
     */
    private fun openPurchaseIfParamExists(profileItem: Profile) {
        val linkType =
            arguments?.getSerializable("extra_link_type") as? LinkType
        if (linkType != null && linkType == LinkType.PURCHASE) {
            // The argument is cleared first, so later binds, such as the refresh after a
            // successful purchase, don't reopen the purchase page.
            clearPurchaseInfoParamFromArguments()
            onPurchaseProfileItemClicked(profileItem)
        }
    }

    private fun navigateToPurchaseWebView(purchaseUrl: String, title: String?) {
        val intent = IntentFactory.createWebViewIntent(purchaseUrl, title)
        // Started from the fragment so the result comes back to this onActivityResult under the
        // purchase code.
        startActivityForResult(intent, IntentFactory.getCODE_FIFTH())
    }

    private fun clearPurchaseInfoParamFromArguments() {
        arguments?.remove("extra_link_type")
    }

    override fun bindProfileMainMenu(
        menuItemList: List<ProfileItem.ProfileMenuItem>,
        isRefresh: Boolean
    ) {
        Logger.logFormatted("bindProfileMainMenu(), menuItems:[%s]", menuItemList)
        // If the adapter is missing or of another type, the menu is not bound.
        val profileAccountMenuType = mAdapter as? ProfileAccountTypeAdapter ?: return
        // Keeps the slot-0 Profile or Action row and drops all old menu rows, so repeated binds
        // replace the menu instead of duplicating it.
        profileAccountMenuType.mItems.removeAll {
            it !is Profile && it !is Action
        }
        mAdapter?.notifyDataSetChanged()
        profileAccountMenuType.addAll(menuItemList)
        // The debug rows go after the presenter's items, in this order, each only when its own
        // flag is on.
        if (debugEligibility.isEligible()) {
            profileAccountMenuType.add(ProfileItem.ProfileMenuItem.DEBUG_CHANGE_LANG)
        }
        if (AppSettings.isDebugEnabled) {
            profileAccountMenuType.add(ProfileItem.ProfileMenuItem.DEBUG_CHANGE_END_POINT)
        }
    }

    private fun startLoginActivity() {
        // Started on the activity, so the login result goes to the activity and not to this
        // fragment's onActivityResult.
        activity?.startActivityForResult(
            IntentFactory.createLoginIntent(),
            IntentFactory.getCODE_FIRST()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The title is read from resources as soon as the fragment is attached.
        mFragmentTitle = resources.getString(R.string.profile)
    }

    override fun bindLoginAction() {
        val firstMenuItem = mAdapter?.mItems?.getOrNull(PROFILE_ACCOUNT_STATUS_POSITION)

        // An existing Profile or login Action in slot 0 is replaced. Any other row stays and is
        // pushed down by the insert.
        if (firstMenuItem is Profile || firstMenuItem is Action && firstMenuItem.action == Action.Type.LOGIN) {
            mAdapter?.removePosition(PROFILE_ACCOUNT_STATUS_POSITION)
        }
        mAdapter?.addToPosition(Action.login(), PROFILE_ACCOUNT_STATUS_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged each time the view is created, which includes returning from the back stack.
        analytics.trackScreenView(ScreenViewEvents.PROFILE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun bindProfileAccountStatus(profileAccount: Profile) {
        val firstMenuItem = mAdapter?.mItems?.getOrNull(PROFILE_ACCOUNT_STATUS_POSITION)
        // A Profile row already in slot 0 is updated in place; otherwise a login row there is
        // removed first and the profile is inserted.
        if (firstMenuItem !is Profile) {
            if ((firstMenuItem as? ProfileItem)?.isLogin == true) {
                mAdapter?.removePosition(PROFILE_ACCOUNT_STATUS_POSITION)
            }
            mAdapter?.addToPosition(
                profileAccount, PROFILE_ACCOUNT_STATUS_POSITION
            )
        } else {
            mAdapter?.update(profileAccount, PROFILE_ACCOUNT_STATUS_POSITION)
        }
        // The menu is requested only after the account status is in place, so slot 0 always comes
        // before the menu rows.
        mPresenter.loadProfileMenuItems()
        // Scrolls to the account-status row once it is placed.
        mRecyclerView?.scrollToPosition(PROFILE_ACCOUNT_STATUS_POSITION)
        // The Profile just bound supplies the purchase link.
        openPurchaseIfParamExists(profileAccount)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the toolbar is hidden again after returning while still
        // logged out.
        if (!UserSession.isLoggedIn()) {
            val activity = (activity as? ProfileActivity)
            activity?.hideToolbar()
        }
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated; the recycler is reached through a null-safe call.
        mRecyclerView?.itemAnimator = ListItemAnimator()
    }

    override fun onLoadFailed(msgResId: Int) {
        // The base class handles the failure first, and this override then adjusts its error view.
        super<Hilt_ProfileFragment>.onLoadFailed(msgResId)
        val adapter = mAdapter
        if (adapter != null) {
            // Returns early only when an adapter exists and has no items; with a null adapter, the
            // button is still changed.
            if (adapter.itemCount == 0) {
                return
            }
        }
        // The retry button is turned into a shortcut to the offline gallery
        errorView?.findViewById<TextView>(R.id.error_view_retry_btn)?.let {
            it.show()
            it.text = it.resources.getString(R.string.offline_gallery)
            it.setOnClickListener { v ->
                startActivity(IntentFactory.createDownloadsIntent())
            }
        }
    }

    companion object {
        /**
         * Slot 0 is reserved for the account-status row or the login action; every bind and the
         * scroll use it.
         */
        const val PROFILE_ACCOUNT_STATUS_POSITION = 0

        fun newInstance(linkTypeFromIntent: LinkType?): ProfileFragment {
            val fragment = ProfileFragment()
            // Stored under the key that openPurchaseIfParamExists reads and clears; null is
            // allowed and leads to no automatic purchase.
            val args = bundleOf("extra_link_type" to linkTypeFromIntent)
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun showGoogleLoginErrorDialogWithReact(
        fetchLoginUrlErrorMessage: String?,
        reactLink: String?
    ) {
        // Both the message and the link are needed for the dialog; if either is null or empty,
        // only a generic toast is shown.
        if (fetchLoginUrlErrorMessage.isNullOrEmpty() || reactLink.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(), "There is an error, please try later",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        LegacyDialog.Builder(requireContext())
            .setTitle("Google Login Failed")
            .setMessage(fetchLoginUrlErrorMessage)
            .setPositiveText("Take action!")
            .setPositiveCallback { _, _ ->
                startActivityForResult(
                    IntentFactory.createWebViewIntent(
                        "https://www.streaming.example" + reactLink,
                        "Login"
                    ), IntentFactory.getCODE_FIRST()
                )
            }
            .setNegativeText("Dismiss")
            .setNegativeCallback { dialog, which ->
                // nothing to do
            }
            .build().show()
    }

    override fun bindGoogleLoginError(error: Throwable) {
        // Only GoogleLoginException carries a message and link for the dialog; any other error
        // gets a generic toast.
        when (error) {
            is GoogleLoginException -> {
                showGoogleLoginErrorDialogWithReact(error.errorMessage, error.reactLink)
            }

            else -> {
                Toast.makeText(
                    requireContext(), "There is an unknown error, please try later",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showGoogleLoginDialog() {
        LegacyDialog.Builder(requireContext())
            .setTitle("Google")
            .setMessage("You can login with your google Account or open webView")
            .setPositiveText("Login with google")
            .setPositiveCallback { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // On success the token value goes to the presenter, which reports back through
                    // the bind methods or bindGoogleLoginError; on failure the error is shown in a
                    // toast.
                    googleLoginProvider.get().requestIdToken().onSuccess { credential ->
                        mPresenter.loginWithGoogle(credential.value)
                    }.onFailure {
                        Toast.makeText(
                            requireContext(),
                            "Google login failed $it",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .setNegativeText("Open regular login")
            .setNegativeCallback { dialog, which ->
                startLoginActivity()
            }
            .buildAndShow()
    }
}
