/*
 * Each @Binds @IntoSet line adds one initializer class to the Set<AppInitializer> that Hilt
 * injects, so a start-up step is added or removed by adding or removing its line here. The two
 * @Multibinds lines only declare the lambda sets, one under AppInitializers and one under
 * BaseQualifier, so they can be injected while empty.
 */
package app.init

import app.di3.BaseQualifier
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import di.AppInitializers
import startup.AppInitializer

/** The start-up steps that AppInitializerRunner runs, and App's lambda sets (none are contributed). */
@Module
@InstallIn(SingletonComponent::class)
interface InitializerModule {
    @Binds @IntoSet fun kotpref(initializer: KotprefInitializer): AppInitializer
    @Binds @IntoSet fun firebase(initializer: FirebaseInitializer): AppInitializer
    @Binds @IntoSet fun imageLoader(initializer: ImageLoaderInitializer): AppInitializer
    @Binds @IntoSet fun debugLogging(initializer: DebugLoggingInitializer): AppInitializer
    @Binds @IntoSet fun sdk(initializer: SdkInitializer): AppInitializer
    @Binds @IntoSet fun surtur(initializer: SurturInitializer): AppInitializer
    @Binds @IntoSet fun notificationChannels(initializer: NotificationChannelInitializer): AppInitializer
    @Binds @IntoSet fun fileDownloader(initializer: FileDownloaderInitializer): AppInitializer
    @Binds @IntoSet fun calligraphy(initializer: CalligraphyInitializer): AppInitializer
    @Binds @IntoSet fun caoc(initializer: CaocInitializer): AppInitializer

    @Multibinds @AppInitializers fun initializers(): Set<@JvmSuppressWildcards () -> Unit>
    @Multibinds @BaseQualifier fun asyncInitializers(): Set<@JvmSuppressWildcards () -> Unit>
}
