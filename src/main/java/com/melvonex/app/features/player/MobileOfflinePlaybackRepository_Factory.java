package com.melvonex.app.features.player;

import app.data.dao.DownloadFileDao;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import injection.Factory;
import injection.Generated;
import injection.KeepRules;
import injection.ScopeMetadata;

@Generated
@ScopeMetadata
@KeepRules
public final class MobileOfflinePlaybackRepository_Factory implements Factory<MobileOfflinePlaybackRepository> {
    private final Provider<DownloadFileDao> daoProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public MobileOfflinePlaybackRepository_Factory(Provider<DownloadFileDao> daoProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.daoProvider = daoProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static MobileOfflinePlaybackRepository_Factory create(
            Provider<DownloadFileDao> daoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new MobileOfflinePlaybackRepository_Factory(daoProvider, ioDispatcherProvider);
    }

    public static MobileOfflinePlaybackRepository newInstance(DownloadFileDao dao,
            CoroutineDispatcher ioDispatcher) {
        return new MobileOfflinePlaybackRepository(dao, ioDispatcher);
    }

    @Override
    public MobileOfflinePlaybackRepository get() {
        return newInstance(daoProvider.get(), ioDispatcherProvider.get());
    }
}
