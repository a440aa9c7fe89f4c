/*
 * Returns the activity's ViewModelStore at each call, so view models are scoped to that activity.
 */
package com.melvonex.app.features.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PlayerViewStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
