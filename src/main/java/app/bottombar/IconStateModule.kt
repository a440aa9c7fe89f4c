/*
 * Wherever a ViewModel asks for IconStateFactory, Hilt supplies IconStateFactoryImpl; the binding
 * exists only in the ViewModel component.
 */
package app.bottombar

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Supplies the bottom-bar icon state factory to [IconStateViewModel].
 */
@Module
@InstallIn(ViewModelComponent::class)
interface IconStateModule {
    @Binds
    fun bindIconStateFactory(impl: IconStateFactoryImpl): IconStateFactory
}
