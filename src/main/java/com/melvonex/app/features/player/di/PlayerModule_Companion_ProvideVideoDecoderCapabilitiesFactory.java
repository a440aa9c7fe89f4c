/*
 * Supplies VideoDecoderCapabilities to Dagger by calling PlayerModule.Companion's provider and
 * running the result through a not-null check before returning it. get and the static provider
 * method share that path. create hands out one factory instance kept in a nested holder class.
 */
package com.melvonex.app.features.player.di;

import unnamed.DaggerGenerated;
import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.QualifierMetadata;
import unnamed.ScopeMetadata;
import unnamed.VideoDecoderCapabilities;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_Companion_ProvideVideoDecoderCapabilitiesFactory implements Factory<VideoDecoderCapabilities> {
  @Override
  public VideoDecoderCapabilities get() {
    return provideVideoDecoderCapabilities();
  }

  public static PlayerModule_Companion_ProvideVideoDecoderCapabilitiesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDecoderCapabilities provideVideoDecoderCapabilities() {
    VideoDecoderCapabilities capabilities = PlayerModule.Companion.provideVideoDecoderCapabilities();
    Preconditions.checkNotNullFromProvides(capabilities);
    return capabilities;
  }

  public static final class InstanceHolder {
    /**
     * Java builds this when InstanceHolder is first initialized, which happens once, so every
     * create call returns the same object.
     */
    static final PlayerModule_Companion_ProvideVideoDecoderCapabilitiesFactory INSTANCE = new PlayerModule_Companion_ProvideVideoDecoderCapabilitiesFactory();

    private InstanceHolder() {}
  }
}
