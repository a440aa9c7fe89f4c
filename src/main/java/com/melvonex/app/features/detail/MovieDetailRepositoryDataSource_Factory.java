/*
 * Builds MovieDetailRepositoryDataSource objects from a Retrofit instance. get() pulls Retrofit
 * from the held provider and passes it to the constructor through newInstance. Each call makes a
 * new data source; any reuse of the Retrofit client comes from the provider's scope, not from this
 * class.
 */
package com.melvonex.app.features.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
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

  /**
   * Takes Retrofit directly, for callers that already hold one and do not need a provider.
   */
  public static MovieDetailRepositoryDataSource newInstance(Retrofit retrofit) {
    return new MovieDetailRepositoryDataSource(retrofit);
  }
}
