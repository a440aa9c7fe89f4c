/*
 * Full-screen Compose activity that shows ExploreScreen inside AppTheme, with dark mode taken from
 * AppSettings. The close callback finishes the activity. Glance action clicks go to a lazily
 * injected ClickActionHandler, and any Intent it returns is started. The status and navigation
 * bars are hidden and the cutout is used again on every resume.
 */
package com.melvonex.app.ui.activities

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.content.ClickAction
import com.melvonex.app.config.AppSettings
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import explorer2.ExploreScreen
import javax.inject.Inject
import handler.ClickActionHandler
import theme.AppTheme

@AndroidEntryPoint
class ExplorerActivity : ExplorerBaseActivity() {

    /**
     * Lazy means the handler is only built on the first get() call, which happens on the first
     * glance click.
     */
    @Inject
    lateinit var clickActionHandler: Lazy<ClickActionHandler>

    private fun onGlanceActionClicked(action: ClickAction) {
        // Both extra arguments are passed as null; a null result means no activity is started.
        clickActionHandler.get().onClicked(action, null, null)?.let(::startActivity)
    }

    private fun configureSystemBars() {
        // Lets content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // A swipe shows the hidden bars briefly, and they hide again afterwards.
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Let the content extend into the display cutout area
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(
                darkTheme = AppSettings.isDarkThemeEnabled,
            ) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    ExploreScreen(
                        onClosePressed = ::finish,
                        onGlanceActionClicked = ::onGlanceActionClicked,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars are hidden again whenever the activity returns to the
        // foreground.
        configureSystemBars()
    }
}
