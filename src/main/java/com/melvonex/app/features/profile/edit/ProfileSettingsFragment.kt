/*
 * Shows a fixed list of profile menu items passed in through the fragment arguments, and turns a
 * tap into either an in-app web page or a sign-out prompt. Logout takes this path:
 * showLogoutDialog, then the logout view model, then its effect stream collected in onViewCreated,
 * and finally clearUsersCredentials, which closes the host activity with RESULT_OK. One
 * non-cancelable progress dialog is created with the view and released with it. The logout effects
 * and the presenter's edit-profile callbacks share it. The presenter's password-change and
 * re-login callbacks report their outcome as Snackbars on the list.
 */
package com.melvonex.app.features.profile.edit

import app.cookie.AnalyticsSession
import app.dialog2.LegacyDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter.BaseListAdapter
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import tracking.TrackableScreen
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.profile.ProfileAccountTypeAdapter
import com.melvonex.app.features.profile.ProfileItem
import com.melvonex.app.features.profile.view.ProfileActivity
import com.melvonex.app.features.vitrine.models.LinkAction
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.boxing.passThroughInteger
import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment
import app.logout.LogoutContract
import app.logout.LogoutViewModel
import app.pages.PageStateListener
import presenter.Presenter
import app.setup.DividerDrawableFactory
import app.setup.TypefaceDialogFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements ProfileSettingsView so the injected presenter can call back into it; mRecyclerView
 * and mFragmentTitle come from the base list fragment, whose hooks are overridden here.
 */
@AndroidEntryPoint(BaseListFragment::class)
class ProfileSettingsFragment : Hilt_ProfileSettingsFragment<BaseViewHolder, ProfileItem>(), ProfileSettingsView, TrackableScreen {

    /**
     * Also handed to the base class through the presenter override below, so both use the same
     * instance.
     */
    @Inject
    lateinit var settingsPresenter: ProfileSettingsPresenter

    /**
     * Exists only between onViewCreated and onDestroyView, so every use goes through a safe call
     * and does nothing while no view exists.
     */
    private var loadingProgressDialog: LegacyDialog? = null

    /**
     * ViewModel for the logout operation; its [LogoutContract.Effect] stream
     * drives the loading dialog and the final credential cleanup.
     */
    private val loginViewModel: LogoutViewModel by viewModels()

    override val mvpView: PageStateListener
        get() = this
    override val debugTag: String
        get() = ProfileSettingsFragment::class.java.name

    override val presenter: Presenter
        get() = settingsPresenter

    /**
     * Endless paging is off because the whole list arrives at once in the arguments.
     */
    override fun hasEndless(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach because getString needs an attached context.
        mFragmentTitle = getString(R.string.edit_profile)
    }

    /**
     * The inset divider replaces the default drawable only while an activity is attached.
     */
    override fun getRecyclerItemDecoration(columnCount: Int): DividerItemDecoration {
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        if (activity != null) {
            val context = requireContext()
            decoration.setDrawable(DividerDrawableFactory.createInsetDivider(context))
        }
        return decoration
    }

    /**
     * Reads the list that newInstance stored under the same key; each row tap is passed on as the
     * tapped view, and onProfileMenuItemClicked resolves it back to an item.
     */
    override fun getRecyclerAdapter(columnWidth: Int, columnCount: Int): BaseListAdapter {
        return ProfileAccountTypeAdapter(
            Glide.with(this),
            arguments?.getParcelableArrayList<ProfileItem.ProfileMenuItem>(
                "extra_profile_setting"
            ) as ArrayList<ProfileItem>
        ) { view ->
            onProfileMenuItemClicked(view)
        }
    }

    override fun setPresenterArgs() {
        // No presenter arguments required.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once per view; setCancelable(false) keeps the user from dismissing it while a
        // logout or profile edit is still running.
        loadingProgressDialog = TypefaceDialogFactory.createDialog(requireActivity())
            .setMessage(R.string.please_wait_)
            .setProgress(true, 0)
            .setCancelable(false)
            .build()

        // Logout effects are collected only while the view is at least STARTED.
        val effect = loginViewModel.effect
        // repeatOnLifecycle cancels the collection when the view stops and starts it again on
        // restart, so effects are not handled while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { effect ->
                    when (effect) {
                        // Success hands off to clearUsersCredentials, which finishes the host
                        // activity.
                        LogoutContract.Effect.OnLogoutSucceeded -> clearUsersCredentials()
                        LogoutContract.Effect.ShowLoggingOutDialog -> {
                            loadingProgressDialog?.show()
                        }

                        LogoutContract.Effect.HideLoggingOutDialog -> {
                            loadingProgressDialog?.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the reference is dropped, so the dialog window does not outlive the
        // view it belongs to.
        loadingProgressDialog?.dismiss()
        loadingProgressDialog = null
        super.onDestroyView()
    }

    override fun onLoadStarted() {
    }

    override fun onEditProfileStarted() {
        loadingProgressDialog?.show()
    }

    override fun onEditProfileFinished() {
        loadingProgressDialog?.dismiss()
    }

    /**
     * The Snackbar is anchored to the view of the dialog passed in, not to the list; if that
     * dialog has no view, nothing is shown. A null message falls back to the generic error string.
     */
    override fun onEditProfileFailed(message: String?, dialog: LegacyDialog) {
        dialog.view?.let {
            val errorMessage = message ?: getString(R.string.error_happened_try_again)
            val sb = Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG)
            // Each colour is applied only when passThroughInteger yields a non-null colour
            // resource; otherwise the Snackbar keeps its theme colours.
            passThroughInteger(null)?.let { it1 ->
                sb.setActionTextColor(
                    ContextCompat.getColor(
                        it.context,
                        it1
                    )
                )
            }
            passThroughInteger(null)?.let { it1 ->
                sb.setTextColor(ContextCompat.getColor(it.context, it1))
            }
            sb.show()
        }
    }

    /**
     * Clears the analytics session, asks the presenter to log out, then returns RESULT_OK together
     * with the launching intent's extras, so the caller gets back the extras it sent. If the
     * fragment is detached, only the analytics are cleared.
     */
    private fun clearUsersCredentials() {
        AnalyticsSession.clearAll()
        activity?.let { activity ->
            settingsPresenter.logoutUser()
            val intent = Intent().apply {
                putExtras(activity.intent)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Tapped views are turned back into items through the RecyclerView. Taps with no item behind
     * them, or on items that are not ProfileMenuItem, are ignored. EXIT uses linkKey as the logout
     * URL. Any other action opens linkKey in a web view, titled with the item's title and carrying
     * the current user token.
     */
    private fun onProfileMenuItemClicked(it: View) {
        mRecyclerView?.also { recyclerView ->
            val item = recyclerView.getItemForView(it) as ProfileItem?
            item ?: return@also
            if (item is ProfileItem.ProfileMenuItem) {
                when (item.linkAction) {
                    LinkAction.EXIT -> showLogoutDialog(item.linkKey)
                    else -> startActivity(
                        IntentFactory.createInAppWebViewIntent(
                            item.linkKey,
                            item.title,
                            UserManager.token
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the positive answer starts a logout, and it shows the progress dialog at once, before
     * the view model emits ShowLoggingOutDialog; the negative answer just closes the prompt.
     */
    private fun showLogoutDialog(logoutUrl: String?) {
        TypefaceDialogFactory.createDialog(requireActivity())
            .setMessage(R.string.sign_out_message)
            .setPositiveText(R.string.yes)
            .setNegativeText(R.string.no)
            .setPositiveCallback { _, _ ->
                loadingProgressDialog?.show()
                loginViewModel.performLogout(logoutUrl)
            }
            .buildAndShow()
    }

    /**
     * The throwable is not inspected: every failure shows the no-connection message.
     */
    override fun onPasswordChangeFailed(throwable: Throwable) {
        mRecyclerView?.also {
            val message = it.resources.getString(R.string.no_internet_connection)
            val sb = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            passThroughInteger(null)?.let { it1 ->
                sb.setActionTextColor(
                    ContextCompat.getColor(
                        it.context,
                        it1
                    )
                )
            }
            passThroughInteger(null)?.let { it1 ->
                sb.setTextColor(ContextCompat.getColor(it.context, it1))
            }
            sb.show()
            sb.show()
        }
    }

    override fun onPasswordChangeError(message: String) {
        mRecyclerView?.also {
            val sb = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            passThroughInteger(null)?.let { it1 ->
                sb.setActionTextColor(
                    ContextCompat.getColor(
                        it.context,
                        it1
                    )
                )
            }
            passThroughInteger(null)?.let { it1 ->
                sb.setTextColor(ContextCompat.getColor(it.context, it1))
            }
            sb.show()
            sb.show()
        }
    }

    override fun onPasswordChangeSucceed(message: String) {
        mRecyclerView?.also {
            val sb = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            passThroughInteger(null)?.let { it1 ->
                sb.setActionTextColor(
                    ContextCompat.getColor(
                        it.context,
                        it1
                    )
                )
            }
            passThroughInteger(null)?.let { it1 ->
                sb.setTextColor(ContextCompat.getColor(it.context, it1))
            }
            sb.show()
            sb.show()
        }
    }

    /**
     * Resolves the string resource and defers to the CharSequence overload, so both paths sign out
     * and finish the same way.
     */
    override fun onReLoginFailed(@StringRes valueResId: Int) {
        onReLoginFailed(getString(valueResId))
    }

    override fun onReLoginFailed(value: CharSequence?) {
        // The presenter signs the user out before any message is shown, and this happens even when
        // the list is gone.
        settingsPresenter.signOutUser()
        mRecyclerView?.also {
            val message = value?.toString() ?: getString(R.string.error_happened_try_again)
            val sb = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            passThroughInteger(null)?.let { it1 ->
                sb.setActionTextColor(
                    ContextCompat.getColor(
                        it.context,
                        it1
                    )
                )
            }
            passThroughInteger(null)?.let { it1 ->
                sb.setTextColor(ContextCompat.getColor(it.context, it1))
            }
            sb.show()
        }

        (activity as? ProfileActivity)?.finish()
    }

    /**
     * Shows the presenter's message as given, with no fallback text.
     */
    override fun onPasswordChangeSuccess(msg: String) {
        mRecyclerView?.also {
            val sb = Snackbar.make(it, msg, Snackbar.LENGTH_LONG)
            passThroughInteger(null)?.let { it1 ->
                sb.setActionTextColor(
                    ContextCompat.getColor(
                        it.context,
                        it1
                    )
                )
            }
            passThroughInteger(null)?.let { it1 ->
                sb.setTextColor(ContextCompat.getColor(it.context, it1))
            }
            sb.show()
        }
    }

    companion object {
        /**
         * Stores the list under the key that getRecyclerAdapter reads. Arguments survive fragment
         * recreation, so the list is read from them rather than kept in a field.
         */
        fun newInstance(menuItemList: List<ProfileItem.ProfileMenuItem?>?): ProfileSettingsFragment {
            val fragment = ProfileSettingsFragment()
            fragment.arguments = bundleOf("extra_profile_setting" to menuItemList)
            return fragment
        }
    }
}
