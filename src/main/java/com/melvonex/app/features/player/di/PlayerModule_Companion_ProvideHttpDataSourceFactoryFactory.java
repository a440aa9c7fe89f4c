package com.melvonex.app.features.player.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pa.c_2;
import pa.e_2;
import pa.l_2;
import pa.o_2;
import pa.p_2;

/**
 * Supplies the HTTP data source factory that PlayerModule builds from an OkHttpClient. The data
 * source factory above consumes it.
 */
@c_2
@o_2
@p_2
public final class PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory implements e_2<HttpDataSource.a_2> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The OkHttpClient is fetched per call; sharing one client depends on that binding's scope.
   */
  @Override
  public HttpDataSource.a_2 get() {
    return provideHttpDataSourceFactory(okHttpClientProvider.get());
  }

  public static PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PlayerModule_Companion_ProvideHttpDataSourceFactoryFactory(okHttpClientProvider);
  }

  /**
   * Delegates to PlayerModule and routes the result through l_2.d before returning it.
   */
  public static HttpDataSource.a_2 provideHttpDataSourceFactory(OkHttpClient okHttpClient) {
    return l_2.d(PlayerModule.Companion.provideHttpDataSourceFactory(okHttpClient));
  }
}
