package com.melvonex.app.features.player;

import javax.inject.Provider;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
@KeepRules
public final class ExoUtilFactory_Factory implements Factory<ExoUtilFactory> {
    private final Provider<ExoUtil> exoUtilProvider;

    public ExoUtilFactory_Factory(Provider<ExoUtil> exoUtilProvider) {
        this.exoUtilProvider = exoUtilProvider;
    }

    public static ExoUtilFactory_Factory create(Provider<ExoUtil> exoUtilProvider) {
        return new ExoUtilFactory_Factory(exoUtilProvider);
    }

    public static ExoUtilFactory newInstance(ExoUtil exoUtil) {
        return new ExoUtilFactory(exoUtil);
    }

    @Override
    public ExoUtilFactory get() {
        return newInstance(exoUtilProvider.get());
    }
}
