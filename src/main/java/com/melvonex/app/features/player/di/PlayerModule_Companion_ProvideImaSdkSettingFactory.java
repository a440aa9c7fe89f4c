package com.melvonex.app.features.player.di;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import pa.c_2;
import pa.e_2;
import pa.l_2;
import pa.o_2;
import pa.p_2;

/**
 * Supplies ImaSdkSettings from PlayerModule. It has no dependencies, so it keeps no state.
 */
@c_2
@o_2
@p_2
public final class PlayerModule_Companion_ProvideImaSdkSettingFactory implements e_2<ImaSdkSettings> {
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
   * settings. The result passes through l_2.d first.
   */
  public static ImaSdkSettings provideImaSdkSetting() {
    return l_2.d(PlayerModule.Companion.provideImaSdkSetting());
  }

  private static final class InstanceHolder {
    private static final PlayerModule_Companion_ProvideImaSdkSettingFactory INSTANCE = new PlayerModule_Companion_ProvideImaSdkSettingFactory();
  }
}
