/*
 * Implements MovieDetailRepository for injection, taking the Retrofit instance bound under the
 * name legacy_retrofit.
 */
package com.melvonex.app.features.detail

import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit

class MovieDetailRepositoryDataSource @Inject constructor(
    @Named("legacy_retrofit") retrofit: Retrofit
) : MovieDetailRepository
