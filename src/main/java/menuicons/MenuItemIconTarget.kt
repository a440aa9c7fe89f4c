/*
 * Glide drives these callbacks. A placeholder or error drawable replaces the icon only when one is
 * given, and a finished load sets the loaded drawable. Clearing puts defaultIcon back, so the menu
 * item stops showing a drawable that Glide has released.
 */
package menuicons

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that shows a loaded drawable as a menu item's icon; the bundled icon comes back
 * when the load is cleared.
 */
class MenuItemIconTarget(
    private val menuItem: MenuItem,
    @DrawableRes private val defaultIcon: Int,
) : CustomTarget<Drawable>() {

    override fun onLoadStarted(placeholder: Drawable?) {
        placeholder?.let { menuItem.icon = it }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        menuItem.icon = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let { menuItem.icon = it }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        menuItem.setIcon(defaultIcon)
    }
}
