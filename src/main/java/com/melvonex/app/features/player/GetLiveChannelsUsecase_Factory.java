package com.melvonex.app.features.player;

import javax.inject.Provider;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.ScopeMetadata;

import data.AppRepository;

@Generated
@ScopeMetadata
@KeepRules
public final class GetLiveChannelsUsecase_Factory implements Factory<GetLiveChannelsUsecase> {
    private final Provider<AppRepository> repositoryProvider;

    public GetLiveChannelsUsecase_Factory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetLiveChannelsUsecase_Factory create(
            Provider<AppRepository> repositoryProvider) {
        return new GetLiveChannelsUsecase_Factory(repositoryProvider);
    }

    public static GetLiveChannelsUsecase newInstance(AppRepository repository) {
        return new GetLiveChannelsUsecase(repository);
    }

    @Override
    public GetLiveChannelsUsecase get() {
        return newInstance(repositoryProvider.get());
    }
}
