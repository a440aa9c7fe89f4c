/*
 * Static helpers that set FileDownloadReceiver's injected fields directly: injectSettings stores
 * the DownloadFinishUseCase and injectPreferences stores the SubtitleFetcher.
 */
package com.melvonex.app.features.download;

import dagger.MembersInjector;

import app.domain.actions.DownloadFinishUseCase;
import app.domain.actions.SubtitleFetcher;

public abstract class FileDownloadReceiverMembersInjector implements MembersInjector {
    public static void injectSettings(FileDownloadReceiver instance, DownloadFinishUseCase downloadFinishedUsecase) {
        instance.downloadFinishedUsecase = downloadFinishedUsecase;
    }

    public static void injectPreferences(FileDownloadReceiver instance, SubtitleFetcher videoOffactUsecase) {
        instance.videoOffactUsecase = videoOffactUsecase;
    }
}
