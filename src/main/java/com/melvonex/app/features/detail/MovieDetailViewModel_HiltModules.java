package com.melvonex.app.features.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.e_2;

import ea.a_2;

import qa.d_2;
import qa.f_2;

/**
 * Hilt modules that register MovieDetailViewModel: one contributes its key and the other binds it
 * as a ViewModel.
 */
@a_2
public final class MovieDetailViewModel_HiltModules {
  private MovieDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @e_2
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @d_2
    @f_2
    @dagger.hilt.android.internal.lifecycle.f_2.a_2
    public static boolean provide() {
      // The value is constant; the key, not this boolean, is what Hilt uses to mark the view model
      // as available.
      return true;
    }
  }

  @dagger.Module
  @e_2
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @d_2
    @f_2
    @dagger.hilt.android.internal.lifecycle.f_2
    public abstract ViewModel binds(MovieDetailViewModel viewModel);
  }
}
