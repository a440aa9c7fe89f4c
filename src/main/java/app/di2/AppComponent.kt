/*
 * Declares the singleton Dagger graph built from AppModule, whose builder must receive the
 * Application before build.
 */
package app.di2

import app.analytics.AnalyticsFacade
import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent : AndroidInjector<Application> {

    @Component.Builder
    interface AppComponentBuilder {
        @BindsInstance
        fun application(application: Application): AppComponentBuilder

        fun build(): AppComponent
    }

    /**
     * Fills the injectable members of an AnalyticsFacade that already exists; the graph does not
     * create it.
     */
    fun inject(analyticsFacade: AnalyticsFacade)

}
