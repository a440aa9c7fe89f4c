/*
 * Binds two interfaces to their implementing classes in the application-wide singleton component,
 * so any injection of the date validator or error mapper interface receives these classes.
 */
package app.di3

import app.core.state.DeviceDateValidator
import app.core.state.DeviceDateValidatorImpl
import app.core.state.ErrorMapper
import app.core.state.ErrorMessageMapper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface BindingModule {
    @Binds
    fun bindPrimary(validator: DeviceDateValidatorImpl): DeviceDateValidator

    @Binds
    fun bindSecondary(impl: ErrorMessageMapper): ErrorMapper
}
