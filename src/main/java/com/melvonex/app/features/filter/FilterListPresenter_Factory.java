package com.melvonex.app.features.filter;

import javax.inject.Provider;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
@KeepRules
public final class FilterListPresenter_Factory implements Factory<FilterListPresenter> {
    private final Provider<GetFilterListUsecase> getFilterListUsecaseProvider;

    public FilterListPresenter_Factory(
            Provider<GetFilterListUsecase> getFilterListUsecaseProvider) {
        this.getFilterListUsecaseProvider = getFilterListUsecaseProvider;
    }

    public static FilterListPresenter_Factory create(
            Provider<GetFilterListUsecase> getFilterListUsecaseProvider) {
        return new FilterListPresenter_Factory(getFilterListUsecaseProvider);
    }

    public static FilterListPresenter newInstance(GetFilterListUsecase getFilterListUsecase) {
        return new FilterListPresenter(getFilterListUsecase);
    }

    @Override
    public FilterListPresenter get() {
        return newInstance(getFilterListUsecaseProvider.get());
    }
}
