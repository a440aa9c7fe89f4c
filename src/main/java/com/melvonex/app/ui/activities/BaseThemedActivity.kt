/*
 * Base activity for the app's fragment screens, applying the light or dark theme and phone
 * orientation during creation and offering fragment transaction helpers. applyTheme runs before
 * super.onCreate, and setAppOrientation runs after it. Every add and replace helper targets
 * containerId, which subclasses can override, and currentFragment reads from that same container.
 * The title helper styles action bar text with a relative size and a language-dependent font.
 */
package com.melvonex.app.ui.activities

import android.app.ActivityManager
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.device.LanguageManager
import com.melvonex.app.R
import com.melvonex.app.config.AppSettings
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import logging.Logger
import v4.FragmentAttachTracker

open class BaseThemedActivity : LocaleActivity() {
    /**
     * Overridden by subclasses that host fragments in another view; every helper below and
     * currentFragment use this value.
     */
    open val containerId: Int
        get() = R.id.main_frame_container

    open val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(containerId)

    /**
     * Scale factor for the action bar title; 0.8 draws it at 80% of the default text size.
     */
    open val titleRelativeSize: Float
        get() = 0.8f

    @get:StyleRes
    open val themeLightId: Int
        get() = R.style.NewAppTheme

    @get:StyleRes
    open val themeDarkId: Int
        get() = R.style.NewAppTheme_Dark

    /**
     * Picks themeDarkId when the dark setting is on and themeLightId otherwise, so subclasses can
     * change either theme without overriding this method.
     */
    open fun applyTheme() {
        if (AppSettings.isDarkThemeEnabled) {
            val themeDarkId = themeDarkId
            setTheme(themeDarkId)
        } else {
            setTheme(themeLightId)
        }
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            add(containerId, fragment)
        }
    }

    fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.commit {
            add(containerId, fragment, tag)
        }
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(containerId, fragment)
        }
    }

    /**
     * With withBackStack true, the replacement is pushed with a null back stack name, so Back
     * restores the previous fragment.
     */
    fun replaceFragment(fragment: Fragment, withBackStack: Boolean = false) {
        supportFragmentManager.commit {
            replace(containerId, fragment)
            if (withBackStack) addToBackStack(null)
        }
    }

    fun replaceFragment(fragment: Fragment, arguments: Bundle?) {
        fragment.arguments = arguments
        supportFragmentManager.commit {
            replace(containerId, fragment)
        }
    }

    /**
     * Fades the new fragment in on top of the current one without removing it, and records the
     * transaction so Back pops it.
     */
    fun addFragmentBackStack(fragment: Fragment) {
        supportFragmentManager.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            add(containerId, fragment)
            addToBackStack(null)
        }
    }

    fun addFragmentBackStack(fragment: Fragment, arguments: Bundle?) {
        fragment.arguments = arguments
        supportFragmentManager.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            add(containerId, fragment)
            addToBackStack(null)
        }
    }

    fun replaceFragmentBackStack(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(containerId, fragment)
            addToBackStack(null)
        }
    }

    fun replaceFragmentBackStack(fragment: Fragment, arguments: Bundle?) {
        fragment.arguments = arguments
        supportFragmentManager.commit {
            replace(containerId, fragment)
            addToBackStack(null)
        }
    }

    /**
     * Looks only at the first task returned and is true only when that task holds exactly one
     * activity; an empty list gives false.
     */
    fun isLastActivityInStack(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningTasks = activityManager.getRunningTasks(2)
        val first = runningTasks.firstOrNull()
        return first != null && first.numActivities == 1
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Runs on every fragment attach, after the superclass handling.
        FragmentAttachTracker.bind(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate inflates anything, or the views would use
        // the manifest theme.
        applyTheme()
        super.onCreate(savedInstanceState)
        setAppOrientation()
    }

    fun setSupportActionbarTitle(title: String) {
        val builder = SpannableStringBuilder()
        builder.append(title)
        // Both spans cover 0 to title.length, so an empty title gets zero-length spans and no
        // visible styling.
        builder.setSpan(
            RelativeSizeSpan(titleRelativeSize),
            0,
            title.length,
            0
        )
        // The font file is chosen by LanguageManager for this context and loaded from assets on
        // every call.
        builder.setSpan(
            CalligraphyTypefaceSpan(TypefaceUtils.load(assets, LanguageManager.getFontPath(this))),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Does nothing when the activity has no support action bar.
        supportActionBar?.title = builder
    }

    open fun setAppOrientation() {
        val isTablet = resources.getBoolean(R.bool.is_wide_screen)
        Logger.i("isTablet:[%s]", isTablet)
        // Screens without the wide-screen flag are locked to portrait, and wide screens keep the
        // orientation the system gives them.
        if (!isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object
}
