package com.melvonex.app.features.player;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
@KeepRules
public final class PlayerRepositoryDefault_Factory implements Factory<PlayerRepositoryDefault> {
    @Override
    public PlayerRepositoryDefault get() {
        return newInstance();
    }

    public static PlayerRepositoryDefault_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlayerRepositoryDefault newInstance() {
        return new PlayerRepositoryDefault();
    }

    private static final class InstanceHolder {
        private static final PlayerRepositoryDefault_Factory INSTANCE = new PlayerRepositoryDefault_Factory();
    }
}
