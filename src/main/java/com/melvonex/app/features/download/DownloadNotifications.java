/*
 * Builds the notifications for downloads on the DOWNLOAD channel: an indeterminate one for the
 * start, a progress one that is updated in place, and a dismissible one when a download finishes.
 * The enum's single constant keeps the progress builder between calls, so each
 * createDownloadNotification call updates the same builder instead of starting a new one. Tapping
 * any of these notifications opens the downloads deep link inside this app's package. Only
 * showFinishedNotification posts a notification itself; the other two return the Notification for
 * the caller to show.
 */
package com.melvonex.app.features.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.melvonex.app.R;
import com.melvonex.app.app.App;

import java.util.ArrayList;

public enum DownloadNotifications {
    INSTANCE;// singleton

    /**
     * Resolved once when the enum class loads, so the App instance must exist before this class is
     * first used.
     */
    private static final App sSabaApp = App.Companion.getInstance();

    /**
     * The id is fixed, so each new finished notification replaces the one shown before it.
     */
    public static final int FINISHED_NOTIFICATION_ID = 13689;

    private Notification mNotification;
    /**
     * Kept across calls so progress updates reuse one builder; mNotification holds the last one
     * built.
     */
    private NotificationCompat.Builder mNotificationBuilder;

    /*
	 * Updates or creates a progress notification that's displayed
	 * while a download is in progress
	 */
    public Notification createDownloadNotification(String paramString, String paramString2,
                                                   ArrayList<String> paramArrayList, long paramLong1, long paramLong2, boolean paramBoolean,
                                                   boolean paramBoolean1) {
        String strTitle = null;
        // When the flag is set the list must not be empty, because its first name is read here,
        // before the emptiness check below.
        if (paramBoolean) {
            strTitle = App.Companion.getLocaleUpdatedContext().getString(R.string.downloading_file, paramArrayList.get(0));
        }

        String strSubText = "";

        // Joins every name with the localized comma and a space, so A, B, C become "A, B, C" if
        // that string is a comma; an empty list gives an empty content title.
        if (!paramArrayList.isEmpty()) {
            String firstItem = paramArrayList.get(0);
            Context context = App.Companion.getLocaleUpdatedContext();
            String comma = context.getString(R.string.comma);
            strSubText += firstItem;
            for (int i = 1; i < paramArrayList.size(); i++) {
                strSubText += comma + " " + paramArrayList.get(i);
            }
        }

        if (mNotificationBuilder == null) {
            mNotificationBuilder = new NotificationCompat.Builder(sSabaApp.getApplicationContext(), "DOWNLOAD").setTicker(strTitle)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setLargeIcon(BitmapFactory.decodeResource(sSabaApp.getApplicationContext().getResources(), android.R.drawable.stat_sys_download)).setOngoing(true);
        } else {
            mNotificationBuilder.setTicker(strTitle);
        }

        mNotificationBuilder.setOngoing(true);

        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("saba://downloads"));
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.setPackage(sSabaApp.getApplicationContext().getPackageName());

        PendingIntent pending = PendingIntent.getActivity(sSabaApp, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

        mNotificationBuilder.setContentIntent(pending);

        // The percent is paramLong1 * 100 / paramLong2, so 250 and 1000 give 25, and it is capped
        // at 100. If the second value is 0 or less, the bar and text keep whatever the last call
        // set. The bar is indeterminate unless paramBoolean1 is true.
        if (paramLong2 > 0) {
            int intPercent = (int) ((paramLong1 * 100) / paramLong2);

            if (intPercent > 100)
                intPercent = 100;

            mNotificationBuilder.setProgress(100, intPercent,
                    !paramBoolean1);
            mNotificationBuilder.setContentText(App.Companion.getLocaleUpdatedContext().getString(R.string.percentage, intPercent));
        }

        mNotificationBuilder.setContentTitle(strSubText);
        mNotification = mNotificationBuilder.build();

        return mNotification;

    }

    /**
     * Builds a new notification on each call, separate from the shared builder, with an
     * indeterminate bar and a generic downloading text.
     */
    public Notification createInitialDownloadNotification() {
        Notification first;
        PendingIntent pending;
        Context context = sSabaApp.getBaseContext();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(sSabaApp.getApplicationContext(), "DOWNLOAD");

        builder.setSmallIcon(android.R.drawable.stat_sys_download).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.stat_sys_download))
                .setOngoing(true);

        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("saba://downloads"))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setPackage(sSabaApp.getApplicationContext().getPackageName());

        pending = PendingIntent.getActivity(sSabaApp, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pending);

        builder.setProgress(100, 0, true);

        builder.setContentText(App.Companion.getLocaleUpdatedContext().getString(R.string.downloading));

        first = builder.build();
        return first;
    }

    /**
     * Puts the downloader's file name into the localized finished text and posts it.
     */
    public static void showFinishedNotification(FileDownloader fileDownloader) {
        String mainText = App.Companion.getLocaleUpdatedContext().getString(R.string.downloaded_file, fileDownloader.getFileName());

        showFinishedNotification(mainText, fileDownloader.getFileId());
    }


    /**
     * Shows the full text in an expandable big-text style; the tap intent is attached to the built
     * Notification.
     */
    public static void showFinishedNotification(String details, String fileId) {

        Context context = sSabaApp.getApplicationContext();
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), sSabaApp.getLauncherIcon());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(sSabaApp, "DOWNLOAD").setSmallIcon(sSabaApp.getNotificationIcon()).setContentTitle(
                App.Companion.getLocaleUpdatedContext().getString(R.string.download_finished)).setContentText(details).setLargeIcon(icon).setTicker(details);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(builder);
        bigText.bigText(details);
        builder.setStyle(bigText);

        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("saba://downloads")).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.setPackage(sSabaApp.getApplicationContext().getPackageName());
        PendingIntent pending = PendingIntent.getActivity(sSabaApp, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notif = builder.build();
        notif.contentIntent = pending;
		/*
		 * FLAG_AUTO_CANCEL means when the user taps the notification at the status bar
		 * it'll go away
		 */
        notif.flags = Notification.FLAG_AUTO_CANCEL;

        NotificationManager mgr = (NotificationManager) sSabaApp
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(FINISHED_NOTIFICATION_ID, notif);
    }
}
