/*
 * Worker for a background thread that turns one HLS segment list into download jobs. It reads the
 * movie, URL, quality and segment names from its host and writes one DownloadItem row per segment
 * inside a single transaction. It then asks FileDownloadService to fetch the playlist and an
 * optional extra file. Results go back only through host.setStatus: 0 at start, -1 on failure, 1
 * on success. The host is given the running thread so it can interrupt it, and is given null once
 * run ends.
 */
package com.melvonex.app.features.download;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.os.Process;
import android.text.TextUtils;

import com.melvonex.app.app.App;
import com.melvonex.app.features.download.service.FileDownloadService;
import com.melvonex.app.models.entities.NewMovie;

import dagger.hilt.android.EntryPointAccessors;

import java.net.URL;
import java.util.ArrayList;

public class DownloadEnqueueTask implements Runnable {

    /**
     * Segment names must be relative to the playlist's directory, because each one is appended to
     * that directory's URL.
     */
    interface DownloadTaskHost {
        void setWorkerThread(Thread thread);

        URL getUrl();

        String getQuality();

        ArrayList getSegmentNames();

        String getAudioInfo();

        long getFileSize();

        NewMovie getMovie();

        void setStatus(int status);

        String getExtraFileName();
    }

    final DownloadTaskHost host;

    DownloadEnqueueTask(DownloadTaskHost host) {
        this.host = host;
    }

    @Override
    public void run() {

        // Sets the current Thread on the host
        host.setWorkerThread(Thread.currentThread());

        // Moves the current Thread into the background
        Process
                .setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        try {
            // Only this check reaches the outer InterruptedException handler; interrupts found
            // later, including those thrown by sleep, land in the inner Exception handler and
            // report -1.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            host.setStatus(0);

                /*
                Insert download entries in database.
                 */
            SupportSQLiteDatabase db = EntryPointAccessors.fromApplication(App.Companion.getInstance(),
                    DownloadManager.DaoProvider.class).getAppDatabase().getOpenHelper().getWritableDatabase();

            try {
                String dir = host.getMovie().getUid();
                String title = host.getMovie().getMovie_title();
                String imgUrl = host.getUrl().toString();
                // The base URL is everything before the last slash, so a/b/index.m3u8 gives a/b; a
                // URL with no slash makes substring throw, which ends in status -1.
                String mainURL = imgUrl.substring(0, imgUrl.lastIndexOf("/"));
                String quality = host.getQuality();
                String name = title + " (" + quality + ")";

                // The folder and id prefix join uid and quality: uid m1 with quality 720 gives
                // m1(720), and segment seg0.ts gets the fileId m1(720)_seg0.ts.
                dir += "(" + quality + ")";
                long fileSize = host.getFileSize();
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }

                // All segment rows commit together; if anything throws before
                // setTransactionSuccessful, endTransaction in the finally block rolls them back.
                db.beginTransaction();

                // bulk-load segments into the download database
                SupportSQLiteStatement stmt = db
                        .compileStatement("INSERT OR REPLACE INTO DownloadItem (fileId,name,url,localPath,category,mediaType,quality,status,position,downloadedBytes,offsetBytes,lastModified)"
                                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0);");
                ArrayList<String> hlsinfo = host.getSegmentNames();
                for (String segmentName : hlsinfo) {
                    String chunkUrl = mainURL + "/" + segmentName;
                    stmt.bindString(1, dir + "_" + segmentName);
                    stmt.bindString(2, name);
                    stmt.bindString(3, chunkUrl);
                    stmt.bindString(4, dir);
                    stmt.bindString(5, host.getAudioInfo());
                    stmt.bindLong(6, 0);
                    stmt.bindLong(7, System.currentTimeMillis());
                    stmt.bindLong(8, 6);
                    stmt.executeInsert();
                    // Clearing the bindings keeps values from carrying over into the next
                    // segment's row.
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();

                Thread.sleep(100);

                FileDownloadService.Companion service = FileDownloadService.Companion;

                // The playlist itself is queued as dir_chunk.m3u8 from the full URL, with the same
                // folder and file size as the segments.
                service.startDownloadWithUrl(dir + "_chunk.m3u8", imgUrl, name, dir, host.getAudioInfo(), fileSize, "details_activity", true);

                Thread.sleep(100);

                // The extra file is queued only when the host names one, and it is fetched from
                // the same base URL.
                if (!TextUtils.isEmpty(host.getExtraFileName())) {
                    service.startDownloadWithUrl(dir + "_" + host.getExtraFileName(), mainURL + "/" + host.getExtraFileName(), name, dir, host.getAudioInfo(), fileSize, "details_activity", true);
                }

                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }

            } catch (final Exception adve) {
                adve.printStackTrace();
                // Failed to load the File
                host.setStatus(-1);

                return;
            } finally {
                // Failures that happen before beginTransaction also reach here, so only a
                // transaction that was actually begun is ended.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }

            host.setStatus(1);
        } catch (InterruptedException e) {
            // interrupted before any work was started
        } finally {
            host.setWorkerThread(null);
            // Clears any leftover interrupt flag so it does not carry into the next work run on
            // this thread.
            Thread.interrupted();
        }
    }
} // DownloadEnqueueTask
