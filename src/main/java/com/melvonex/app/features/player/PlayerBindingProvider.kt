/*
 * Binds PlayerControlsBinding to the activity's view with the stored id. requireViewById throws
 * when that view is missing, so call this after the content view is set.
 */
package com.melvonex.app.features.player

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.binding.PlayerControlsBinding

class PlayerBindingProvider(private val id: Int) : (ComponentActivity) -> PlayerControlsBinding {
    override fun invoke(activity: ComponentActivity): PlayerControlsBinding {
        return PlayerControlsBinding.bind(ActivityCompat.requireViewById<View>(activity, this.id))
    }
}
