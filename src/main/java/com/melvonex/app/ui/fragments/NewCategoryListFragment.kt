/*
 * Shows a Compose categories screen inside a fragment. The ComposeView is themed from the
 * dark-theme setting, receives the injected Circuit through CircuitCompositionLocals and renders
 * CategoriesScreen. Navigation events from that screen come back to onNavEventClicked. Only a GoTo
 * to a CategoryDetailScreen is turned into a Tag3 action. handleAction then logs a page view with
 * the action's title and passes the action to the click handler. System bar insets become the root
 * view's top and bottom padding.
 */
package com.melvonex.app.ui.fragments

import app.content.Tag3
import handler.ClickActionHandler
import app.analytics2.AnalyticsEvent
import app.analytics2.ParamsBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.melvonex.app.R
import com.melvonex.app.config.AppSettings
import com.melvonex.screens.CategoriesScreen
import com.melvonex.screens.CategoryDetailScreen
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.foundation.NavEvent
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import compose.createComposeView
import javax.inject.Inject
import app.tracking3.AnalyticsTracker
import theme.AppTheme

@AndroidEntryPoint
class NewCategoryListFragment : HiltSecondFragment() {

    /**
     * Wrapped in dagger Lazy, so the handler is created on the first get() in handleAction and not
     * when the fragment is injected.
     */
    @Inject
    lateinit var clickActionHandler: Lazy<ClickActionHandler>

    @Inject
    lateinit var analytics: Lazy<AnalyticsTracker>

    @Inject
    lateinit var circuit: Circuit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeView = createComposeView {
            AppTheme(
                darkTheme = AppSettings.isDarkThemeEnabled
            ) {
                CircuitCompositionLocals(
                    circuit = circuit,
                ) {
                    val screen = CategoriesScreen(
                        appLogoId = R.drawable.ic_splash_main_logo,
                    )
                    // Every navigation event from the categories screen goes through
                    // onNavEventClicked, so this fragment decides which events have an effect.
                    CircuitContent(
                        screen = screen,
                        onNavEvent = ::onNavEventClicked,
                    )
                }
            }
        }

        applyWindowInsets(composeView)

        return composeView
    }

    private fun applyWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            return@setOnApplyWindowInsetsListener applyInsetPadding(v, insets)
        }
    }

    private fun applyInsetPadding(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Example: a 24px status bar and a 48px navigation bar give top padding 24 and bottom
        // padding 48. Left and right padding stay as they were.
        val systemBarInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        view.setPadding(
            view.paddingLeft,
            systemBarInsets.top,
            view.paddingRight,
            systemBarInsets.bottom
        )
        // The insets are returned without consuming them, so child views can still read them.
        return insets
    }

    private fun handleAction(action: Tag3) {
        // A null title skips the page-view event, but the click is still passed to the handler.
        action.title?.let { trackPageTitle(it) }
        clickActionHandler.get().onClicked(action, null, null)
    }

    private fun onNavEventClicked(navEvent: NavEvent) {
        // Any other event, such as a GoTo to a different screen type, is dropped without action.
        if (navEvent is NavEvent.GoTo) {
            val screen = navEvent.screen
            if (screen is CategoryDetailScreen) {
                handleAction(
                    Tag3(screen.tagId, screen.title)
                )
            }
        }
    }

    private fun trackPageTitle(title: String) {
        analytics.get().trackWebEngageEvent(
            ParamsBuilder(AnalyticsEvent.PageViewEvent(title)).getParams()
        )
    }
}
