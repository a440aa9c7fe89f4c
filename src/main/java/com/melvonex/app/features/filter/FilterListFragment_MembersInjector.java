package com.melvonex.app.features.filter;

import app.analytics.AnalyticsFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

import injection.Generated;
import injection.InjectedFieldSignature;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
public final class FilterListFragment_MembersInjector implements MembersInjector<FilterListFragment> {
    private final Provider<AnalyticsFacade> appEventsHandlerProvider;

    private final Provider<FilterListPresenter> presenterProvider;

    public FilterListFragment_MembersInjector(
            Provider<AnalyticsFacade> appEventsHandlerProvider,
            Provider<FilterListPresenter> presenterProvider) {
        this.appEventsHandlerProvider = appEventsHandlerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FilterListFragment> create(
            Provider<AnalyticsFacade> appEventsHandlerProvider,
            Provider<FilterListPresenter> presenterProvider) {
        return new FilterListFragment_MembersInjector(appEventsHandlerProvider, presenterProvider);
    }

    @InjectedFieldSignature
    public static void injectAppEventsHandler(FilterListFragment instance,
            AnalyticsFacade appEventsHandler) {
        instance.appEventsHandler = appEventsHandler;
    }

    @InjectedFieldSignature
    public static void injectPresenter(FilterListFragment instance, FilterListPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FilterListFragment instance) {
        injectAppEventsHandler(instance, appEventsHandlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}
