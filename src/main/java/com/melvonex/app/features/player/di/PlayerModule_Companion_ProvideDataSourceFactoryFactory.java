package com.melvonex.app.features.player.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the DataSource.Factory data source factory built by PlayerModule from a context and an HTTP data
 * source factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerModule_Companion_ProvideDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceProvider;

  public PlayerModule_Companion_ProvideDataSourceFactoryFactory(Provider<Context> contextProvider,
      Provider<HttpDataSource.Factory> httpDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.httpDataSourceProvider = httpDataSourceProvider;
  }

  /**
   * Both providers are resolved on every call; nothing is cached in this class.
   */
  @Override
  public DataSource.Factory get() {
    return provideDataSourceFactory(contextProvider.get(), httpDataSourceProvider.get());
  }

  public static PlayerModule_Companion_ProvideDataSourceFactoryFactory create(
      Provider<Context> contextProvider, Provider<HttpDataSource.Factory> httpDataSourceProvider) {
    return new PlayerModule_Companion_ProvideDataSourceFactoryFactory(contextProvider, httpDataSourceProvider);
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides before being returned, so the value from PlayerModule goes
   * through that check before callers see it. This holds for both the factory path and direct
   * calls.
   */
  public static DataSource.Factory provideDataSourceFactory(Context context,
      HttpDataSource.Factory httpDataSource) {
    return Preconditions.checkNotNullFromProvides(PlayerModule.Companion.provideDataSourceFactory(context, httpDataSource));
  }
}
