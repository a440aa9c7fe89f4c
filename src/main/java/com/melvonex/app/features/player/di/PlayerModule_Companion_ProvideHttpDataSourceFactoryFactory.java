/*
 * Provides an ExoPlayer HttpDataSource.Factory that PlayerModule builds from an OkHttpClient. get
 * resolves the client from its provider and hands it to the static provideHttpDataSourceFactory.
 * That method delegates to PlayerModule.Companion and checks the result for null, while create
 * wraps a provider in a new factory.
 */
package com.melvonex.app.features.player.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    // No caching happens here: every call resolves the client and asks PlayerModule again, so any
    // reuse comes from the provider or the component that holds this factory.
    return provideHttpDataSourceFactory(okHttpClientProvider.get());
  }

  public static PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory(okHttpClientProvider);
  }

  /**
   * Delegates to PlayerModule and routes the result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static HttpDataSource.Factory provideHttpDataSourceFactory(OkHttpClient okHttpClient) {
    // If PlayerModule returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on to callers.
    return Preconditions.checkNotNullFromProvides(PlayerModule.Companion.provideHttpDataSourceFactory(okHttpClient));
  }
}
