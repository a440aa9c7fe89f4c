package com.melvonex.app.core.platform

import com.melvonex.app.ui.activities.LocaleActivity

/**
 * Base of the player screen (Hilt_PlayerActivity extends it): the app's language and fonts, as
 * on its other screens.
 */
abstract class PlayerActivity2 : LocaleActivity() {
    /** The title's text size relative to the toolbar's default. */
    open fun getTitleRelativeSize(): Float = 1f
}
