/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it at each call instead of
 * capturing it at construction.
 */
package com.melvonex.app.features.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PlayerViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
