package com.melvonex.app.features.player;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.Lazy;

import javax.inject.Provider;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.Lazies;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
@KeepRules
public final class ExoUtil_Factory implements Factory<ExoUtil> {
    private final Provider<TrackNameProvider> trackNameProvider;

    private final Provider<ImaSdkSettings> imaSdkSettingProvider;

    private final Provider<DataSource.Factory> dataSourceFactoryProvider;

    public ExoUtil_Factory(Provider<TrackNameProvider> trackNameProvider,
            Provider<ImaSdkSettings> imaSdkSettingProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider) {
        this.trackNameProvider = trackNameProvider;
        this.imaSdkSettingProvider = imaSdkSettingProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    public static ExoUtil_Factory create(Provider<TrackNameProvider> trackNameProvider,
            Provider<ImaSdkSettings> imaSdkSettingProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider) {
        return new ExoUtil_Factory(trackNameProvider, imaSdkSettingProvider, dataSourceFactoryProvider);
    }

    public static ExoUtil newInstance(Provider<TrackNameProvider> trackNameProvider,
            ImaSdkSettings imaSdkSetting, Lazy<DataSource.Factory> dataSourceFactory) {
        return new ExoUtil(trackNameProvider, imaSdkSetting, dataSourceFactory);
    }

    @Override
    public ExoUtil get() {
      return newInstance(trackNameProvider, imaSdkSettingProvider.get(), Lazies.asLazy(dataSourceFactoryProvider));
    }
}
