/*
 * Hosts the profile screen. On first creation it reads an optional link-type extra, passes any
 * "jwt" query parameter in the intent's data URI to UserManager, and places a ProfileFragment
 * built from that link type. A back-stack listener, registered in onCreate and removed in
 * onDestroy, refreshes the toolbar title from the current fragment after each stack change. Back
 * navigation goes to HomeActivity when this activity is the task root, finishes while
 * ProfileFragment is showing, and otherwise pops the stack. A later intent sent to a running
 * instance rebuilds the fragment only when it carries a jwt.
 */
package com.melvonex.app.features.profile.view

import app.analytics.AnalyticsFacade
import app.analytics.AnalyticsFacade.ScreenType
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.commons.asHtml
import app.binding.ProfileActivityBinding
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.ui.activities.BaseThemedActivity
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.oldandroidcore.ui.fragments.BaseTitleFragment
import com.melvonex.oldandroidcore.utils.FragmentTitleHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.ui.base.hide
import app.ui.base.show

@AndroidEntryPoint(BaseThemedActivity::class)
class ProfileActivity : Hilt_ProfileActivity(), FragmentTitleHost {

    /**
     * Binds to the first child of the content view, so the layout from onCreate must be set before
     * the binding is first read.
     */
    private val viewBinding by viewBinding { activity: ProfileActivity ->
        ProfileActivityBinding.bind(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    /**
     * Read again from the current intent each time; a missing extra or one of another type gives
     * null.
     */
    private val linkTypeFromIntent: LinkType?
        get() {
            val link = intent.getSerializableExtra("extra_link_type")
            return if (link is LinkType) link else null
        }


    /**
     * Handle the intent.
     *
     * @param intent      the Intent
     * @param newIntent   If this intent is delivered to an existing instance of this activity. true
     * for [android.app.Activity.onNewIntent]
     */
    private fun handleIntent(intent: Intent?, newIntent: Boolean = false) {
        // newIntent is true only from onNewIntent. On first creation onCreate adds the fragment
        // itself, so only a later intent with, say, "?jwt=..." replaces it.
        if (intent != null && intent.data != null && intent.data!!.queryParameterNames != null) {
            val queryParameterNames = intent.data!!.queryParameterNames
            if (queryParameterNames.contains("jwt")) {
                UserManager.createUserFromUri(intent.data)
                if (newIntent) replaceFragmentBackStack(ProfileFragment.newInstance(linkTypeFromIntent))
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(viewBinding.profileToolbar)
    }

    val toolbar: Toolbar
        get() = viewBinding.profileToolbar

    fun hideToolbar() {
        viewBinding.appbarContainer.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.log("onActivityResult(), requestCode:[%s]", requestCode)
        // Finishes when the screen launched with IntentFactory.getCODE_FIRST() returns RESULT_OK;
        // other results only get logged.
        if (resultCode == RESULT_OK && requestCode == IntentFactory.getCODE_FIRST()) finish()
    }

    override fun onBackPressed() {
        // As task root there is no screen below this one, so HomeActivity is started rather than
        // leaving the app.
        if (isTaskRoot) {
            startActivity(
                HomeActivity.createIntent(this)
            )
            finish()
        } else {
            // pop fragment from stack
            if (currentFragment is ProfileFragment) {
                finish()
            } else {
                super.onBackPressed()
                // After the pop, a logged-out user who is back on ProfileFragment gets no toolbar.
                if (currentFragment is ProfileFragment && !UserManager.isLoggedIn()) {
                    hideToolbar()
                }
            }
        }
    }

    private var backStackChangeListener: FragmentManager.OnBackStackChangedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_account)


        initToolbar()

        // Kept in a field so onDestroy can remove this same listener instance.
        backStackChangeListener = FragmentManager.OnBackStackChangedListener { setFragmentTitle() }
        supportFragmentManager.addOnBackStackChangedListener(backStackChangeListener!!)
        val linkType = linkTypeFromIntent
        // On recreation the fragment manager restores its own fragments, so the intent is handled
        // and a fragment added only on a fresh start.
        if (savedInstanceState == null) {

            handleIntent(intent)
            replaceFragmentBackStack(ProfileFragment.newInstance(linkType))
        }

        Logger.log("linkType:[%s]", linkType)

        // checks if theme changed to change activity result
        if (intent != null) {
            // Echoes the flag back with RESULT_OK, so the caller learns of the change even when
            // the user simply backs out.
            if (intent.getBooleanExtra(EXTRA_IS_STRUCTURAL_CHANGE, false)) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(EXTRA_IS_STRUCTURAL_CHANGE, true)
                )
            }
        }

        // checks if theme changed to change activity result
        if (this.intent != null) {
            if (this.intent.getBooleanExtra(EXTRA_IS_STRUCTURAL_CHANGE, false)) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(EXTRA_IS_STRUCTURAL_CHANGE, true)
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (backStackChangeListener != null) {
            supportFragmentManager.removeOnBackStackChangedListener(backStackChangeListener!!)
        }
        backStackChangeListener = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent becomes the activity's own, so its link type is the one read.
        setIntent(intent)
        handleIntent(intent, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's Up button follows the same path as the system back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        appEventsHandler.logScreenView(
            ScreenType.PROFILE, "profile",
            ProfileActivity::class.java.name
        )
    }

    /**
     * The app bar is always shown. The title changes only when the current fragment is a
     * BaseTitleFragment with a non-null title; otherwise the previous title stays.
     */
    override fun setFragmentTitle() {

        viewBinding.appbarContainer.show()
        val fragment = currentFragment as? BaseTitleFragment
        if (fragment != null && fragment.mFragmentTitle != null) {
            setToolbarTitle(fragment.mFragmentTitle)
        }
    }

    fun setToolbarTitle(title: String?) {
        viewBinding.appbarContainer.show()
        // A null title becomes an empty string. Any other title goes through asHtml and then
        // toString, so the action bar receives a plain String.
        val html = (if (title == null) "" else title.asHtml()).toString()
        setSupportActionbarTitle(html)
    }

    companion object {
        /**
         * Extra keys shared with callers. EXTRA_IS_STRUCTURAL_CHANGE is read in onCreate and sent
         * back in the result intent.
         */
        const val EXTRA_KIDS_LOCK_CHANGED = "extra_kids_lock_changed"
        const val EXTRA_IS_STRUCTURAL_CHANGE = "extra_is_theme_changed"
        const val EXTRA_PROFILE_SETTING = "extra_profile_setting"
    }
}
