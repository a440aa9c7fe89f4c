package com.melvonex.app.features.player.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.m_2;

import javax.inject.Provider;

import pa.c_2;
import pa.e_2;
import pa.l_2;
import pa.o_2;
import pa.p_2;

/**
 * Supplies the m_2.a_2 data source factory built by PlayerModule from a context and an HTTP data
 * source factory.
 */
@c_2
@o_2
@p_2
public final class PlayerModule_Companion_ProvideDataSourceFactoryFactory implements e_2<m_2.a_2> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpDataSource.a_2> httpDataSourceProvider;

  public PlayerModule_Companion_ProvideDataSourceFactoryFactory(Provider<Context> contextProvider,
      Provider<HttpDataSource.a_2> httpDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.httpDataSourceProvider = httpDataSourceProvider;
  }

  /**
   * Both providers are resolved on every call; nothing is cached in this class.
   */
  @Override
  public m_2.a_2 get() {
    return provideDataSourceFactory(contextProvider.get(), httpDataSourceProvider.get());
  }

  public static PlayerModule_Companion_ProvideDataSourceFactoryFactory create(
      Provider<Context> contextProvider, Provider<HttpDataSource.a_2> httpDataSourceProvider) {
    return new PlayerModule_Companion_ProvideDataSourceFactoryFactory(contextProvider, httpDataSourceProvider);
  }

  /**
   * The result passes through l_2.d before being returned, so the value from PlayerModule goes
   * through that check before callers see it. This holds for both the factory path and direct
   * calls.
   */
  public static m_2.a_2 provideDataSourceFactory(Context context,
      HttpDataSource.a_2 httpDataSource) {
    return l_2.d(PlayerModule.Companion.provideDataSourceFactory(context, httpDataSource));
  }
}
