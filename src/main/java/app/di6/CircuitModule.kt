/*
 * Assembles a Circuit from all presenter and UI factories that Hilt collects into multibound sets.
 */
package app.di6

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.foundation.Circuit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/*
 * Module to provide the Circuit instance into the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class CircuitModule {
    @Provides
    fun provideCircuit(
        presenterFactories: Set<@JvmSuppressWildcards Presenter.Factory>,
        uiFactories: Set<@JvmSuppressWildcards Ui.Factory>
    ): Circuit {
        return Circuit.Builder()
            .addPresenterFactories(presenterFactories)
            .addUiFactories(uiFactories)
            .build()
    }
}
