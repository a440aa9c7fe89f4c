/*
 * @Multibinds declares each set without adding to it; without the declaration, injecting a set
 * that nothing contributes to fails at compile time. CategoryModule adds to both.
 */
package app.di6

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * Declares the Circuit factory sets that [CircuitModule] reads, so they exist even while no
 * screen contributes to them.
 */
@Module
@InstallIn(SingletonComponent::class)
interface CircuitFactoriesModule {
    @Multibinds
    fun presenterFactories(): Set<@JvmSuppressWildcards Presenter.Factory>

    @Multibinds
    fun uiFactories(): Set<@JvmSuppressWildcards Ui.Factory>
}
