/*
 * Registers MovieDetailViewModel with Hilt's view model lookup through two modules. KeyModule,
 * installed in the activity-retained component, puts the class into a key set with the value true.
 * BindsModule, installed in the view model component, binds the concrete view model into the map
 * of ViewModel entries. Both use the same LazyClassKey, and finding the view model depends on
 * those keys matching.
 */
package com.melvonex.app.features.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(topLevelClass = MovieDetailViewModel.class)
public final class MovieDetailViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated; only its nested
   * modules are used.
   */
  private MovieDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MovieDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence in the key set matters; the value true does not select anything.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MovieDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MovieDetailViewModel viewModel);
  }
}
