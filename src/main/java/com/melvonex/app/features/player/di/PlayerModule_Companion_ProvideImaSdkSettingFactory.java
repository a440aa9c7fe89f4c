package com.melvonex.app.features.player.di;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ImaSdkSettings from PlayerModule. It has no dependencies, so it keeps no state.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerModule_Companion_ProvideImaSdkSettingFactory implements Factory<ImaSdkSettings> {
  @Override
  public ImaSdkSettings get() {
    return provideImaSdkSetting();
  }

  /**
   * Always returns the one shared instance, which is safe because the factory carries no fields.
   */
  public static PlayerModule_Companion_ProvideImaSdkSettingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Creates the settings through PlayerModule on every call; only the factory is shared, not the
   * settings. The result passes through Preconditions.checkNotNullFromProvides first.
   */
  public static ImaSdkSettings provideImaSdkSetting() {
    return Preconditions.checkNotNullFromProvides(PlayerModule.Companion.provideImaSdkSetting());
  }

  private static final class InstanceHolder {
    private static final PlayerModule_Companion_ProvideImaSdkSettingFactory INSTANCE = new PlayerModule_Companion_ProvideImaSdkSettingFactory();
  }
}
