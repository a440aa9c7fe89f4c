/*
 * Declares the splash MVI contract: a single language-update effect, a loading-flag state and an
 * empty intent type.
 */
package com.melvonex.app.features.splash

import app.mvi.MviViewModel

interface SplashContract : MviViewModel<SplashContract.Intent, SplashContract.Effect, SplashContract.State> {
    sealed interface Effect {
        data class UpdateAppLanguage(val remoteLanguage: String) : Effect
    }

    data class State(val isLoading: Boolean)

    interface Intent
}
