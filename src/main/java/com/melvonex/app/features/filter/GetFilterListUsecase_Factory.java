package com.melvonex.app.features.filter;

import javax.inject.Provider;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.ScopeMetadata;

import data.AppRepository;

@Generated
@ScopeMetadata
@KeepRules
public final class GetFilterListUsecase_Factory implements Factory<GetFilterListUsecase> {
    private final Provider<AppRepository> repositoryProvider;

    public GetFilterListUsecase_Factory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetFilterListUsecase_Factory create(Provider<AppRepository> repositoryProvider) {
        return new GetFilterListUsecase_Factory(repositoryProvider);
    }

    public static GetFilterListUsecase newInstance(AppRepository repository) {
        return new GetFilterListUsecase(repository);
    }

    @Override
    public GetFilterListUsecase get() {
        return newInstance(repositoryProvider.get());
    }
}
