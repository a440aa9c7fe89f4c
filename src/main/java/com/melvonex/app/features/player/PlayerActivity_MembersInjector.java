package com.melvonex.app.features.player;

import app.analytics.AnalyticsFacade;
import app.device.ActivityNavigator;
import app.livetv.LiveTvDialogController;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import injection.Generated;
import injection.InjectedFieldSignature;
import injection.Lazies;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
    private final Provider<ExoUtilFactory> exoUtilFactoryProvider;

    private final Provider<ActivityNavigator> activityNavigatorProvider;

    private final Provider<LiveTvDialogController> liveDialogProvider;

    private final Provider<AnalyticsFacade> appEventsHandlerProvider;

    public PlayerActivity_MembersInjector(Provider<ExoUtilFactory> exoUtilFactoryProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<LiveTvDialogController> liveDialogProvider, Provider<AnalyticsFacade> appEventsHandlerProvider) {
        this.exoUtilFactoryProvider = exoUtilFactoryProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.liveDialogProvider = liveDialogProvider;
        this.appEventsHandlerProvider = appEventsHandlerProvider;
    }

    public static MembersInjector<PlayerActivity> create(
            Provider<ExoUtilFactory> exoUtilFactoryProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<LiveTvDialogController> liveDialogProvider, Provider<AnalyticsFacade> appEventsHandlerProvider) {
        return new PlayerActivity_MembersInjector(exoUtilFactoryProvider, activityNavigatorProvider, liveDialogProvider, appEventsHandlerProvider);
    }

    @InjectedFieldSignature
    public static void injectActivityNavigator(PlayerActivity instance,
            ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    @InjectedFieldSignature
    public static void injectAppEventsHandler(PlayerActivity instance,
            AnalyticsFacade appEventsHandler) {
        instance.appEventsHandler = appEventsHandler;
    }

    @InjectedFieldSignature
    public static void injectExoUtilFactory(PlayerActivity instance,
            Lazy<ExoUtilFactory> exoUtilFactory) {
        instance.exoUtilFactory = exoUtilFactory;
    }

    @InjectedFieldSignature
    public static void injectLiveDialog(PlayerActivity instance,
            LiveTvDialogController liveDialog) {
        instance.liveDialog = liveDialog;
    }

    @Override
    public void injectMembers(PlayerActivity instance) {
        injectExoUtilFactory(instance, Lazies.asLazy(exoUtilFactoryProvider));
        injectActivityNavigator(instance, activityNavigatorProvider.get());
        injectLiveDialog(instance, liveDialogProvider.get());
        injectAppEventsHandler(instance, appEventsHandlerProvider.get());
    }
}
