package com.melvonex.app.features.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pa.c_2;
import pa.o_2;
import pa.p_2;

import retrofit2.Retrofit;

/**
 * Builds the data source from a Retrofit instance via constructor injection; each get() fetches a
 * Retrofit from the provider and creates a new data source.
 */
@c_2
@o_2
@p_2
public final class MovieDetailRepositoryDataSource_Factory implements Factory<MovieDetailRepositoryDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public MovieDetailRepositoryDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MovieDetailRepositoryDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static MovieDetailRepositoryDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MovieDetailRepositoryDataSource_Factory(retrofitProvider);
  }

  public static MovieDetailRepositoryDataSource newInstance(Retrofit retrofit) {
    return new MovieDetailRepositoryDataSource(retrofit);
  }
}
