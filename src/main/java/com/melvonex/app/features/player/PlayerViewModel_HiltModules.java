/*
 * Registers PlayerViewModel with Hilt's view-model lookup through two map entries, both keyed by
 * the PlayerViewModel class. One entry binds the view model itself as a ViewModel in the
 * view-model component. The other marks that key as present in the activity-retained component.
 */
package com.melvonex.app.features.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = PlayerViewModel.class)
public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(PlayerViewModel.class)
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no data of its own; what matters is that the key set holds an
     * entry under the PlayerViewModel class key.
     */
    @IntoMap
    @LazyClassKey(PlayerViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
