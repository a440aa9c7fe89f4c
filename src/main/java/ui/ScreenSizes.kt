/*
 * Reads the size bits of the system configuration's screenLayout. Each check is an exact match, so
 * isLarge is false on extra-large screens.
 */
package ui

import android.content.res.Configuration
import android.content.res.Resources

/** Screen size class of the device (Configuration.screenLayout), for sizing lists by columns. */
object ScreenSizes {
    private fun sizeClass(): Int =
        Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

    fun isLarge(): Boolean = sizeClass() == Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isExtraLarge(): Boolean = sizeClass() == Configuration.SCREENLAYOUT_SIZE_XLARGE
}
