package com.melvonex.app.features.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.e_2;

import ea.a_2;

import qa.d_2;
import qa.f_2;

/**
 * Holder for the two Hilt modules that register PlayerViewModel; it is never instantiated.
 */
@a_2
public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @e_2
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts PlayerViewModel into the Hilt view model map under the ViewModel type, so the map's
     * factory can build it.
     */
    @d_2
    @f_2
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @e_2
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks PlayerViewModel as a member of the Hilt view model key set; the returned value itself
     * carries no meaning.
     */
    @d_2
    @f_2
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
