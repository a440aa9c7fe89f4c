/*
 * Static helpers that assign a dependency directly to a DownloadService field, one method per
 * field.
 */
package app.download.inject;

import android.app.NotificationManager;

import com.melvonex.app.services.DownloadService;

import dagger.MembersInjector;

import app.detail.presenter2.SubtitleDownloadPresenter;

public abstract class DownloadServiceMembersInjector implements MembersInjector<DownloadService> {

    /**
     * Despite its name, this method stores the presenter in the downloadPresenter field.
     */
    public static void injectTracker(DownloadService instance, SubtitleDownloadPresenter downloadPresenter) {
        instance.downloadPresenter = downloadPresenter;
    }

    /**
     * The service field must be visible to this package for the assignment to compile.
     */
    public static void injectNotificationManager(DownloadService instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

}
