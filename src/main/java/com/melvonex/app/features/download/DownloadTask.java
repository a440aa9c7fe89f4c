/*
 * Carries one download request through three step runnables, all created in the constructor with
 * this task as their host: one from ManifestDownloadRunnable, a PlaylistParseTask and a
 * DownloadEnqueueTask. Steps report through setState, setStatus3 and setStatus, which translate a
 * step's own code into the manager's handler states, and they record their thread through the
 * setWorkerThread methods so cancelAllTasks can interrupt it. Instances are pooled: attach or
 * configure fills them, and clearState empties them.
 */
package com.melvonex.app.features.download;

import app.dialog2.LegacyDialog;

import com.melvonex.app.model.MovieOffact;
import com.melvonex.app.models.entities.NewMovie;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DownloadTask implements
        ManifestDownloadRunnable.HlsDownloadTask,
        PlaylistParseTask.PlaylistParseHost,
        DownloadEnqueueTask.DownloadTaskHost {
    /**
     * Static, so all tasks share it; attach and configure reassign it, and setPendingThread locks
     * on it.
     */
    private static DownloadManager sManager;
    private Runnable prepareRunnable;
    private Runnable cancelRunnable;
    private Runnable downloadRunnable;
    private WeakReference dialogRef;
    private WeakReference movieRef;
    private String title;
    private long size;
    private ArrayList streams;
    private String fileName;
    private String subtitleName;
    private URL streamUrl;
    private URL downloadUrl;
    private MovieOffact movieData;
    /**
     * Package-private so DownloadManager.cancelAllTasks can read it; setPendingThread writes it
     * under the manager's monitor.
     */
    Thread workerThread;

    /**
     * Holds the text passed to showError, which showDownloadInfo displays as the dialog message.
     */
    private String subtitleUrl;

    /**
     * Builds the three step runnables once, each holding this task, so a recycled task reuses
     * them.
     */
    DownloadTask() {
        prepareRunnable = ManifestDownloadRunnable.FACTORY.create(this);
        cancelRunnable = new PlaylistParseTask(this);
        downloadRunnable = new DownloadEnqueueTask(this);
        sManager = DownloadManager.getInstance();
    }

    /**
     * Drops the per-request references before pooling. The URLs, size, subtitleName and
     * subtitleUrl are left as they are.
     */
    void clearState() {
        if (dialogRef != null) {
            dialogRef.clear();
            dialogRef = null;
        }
        if (movieRef != null) {
            movieRef = null;
        }
        movieData = null;
        streams = null;
        title = null;
        fileName = null;

    }

    /**
     * Synchronizes on the manager, which cancelAllTasks also locks, so that method reads a fully
     * written thread reference.
     */
    public void setPendingThread(Thread thread) {
        synchronized (sManager) {
            workerThread = thread;
        }
    }

    @Override
    public URL getUrl() {
        return downloadUrl;
    }

    @Override
    public NewMovie getMovie() {
        return movieRef != null ? ((NewMovie) movieRef.get()) : null;
    }

    @Override
    public void showError(String message) {
        subtitleUrl = message;
    }

    @Override
    public void setOffact(MovieOffact movieOffact) {
        movieData = movieOffact;
    }

    /**
     * Set only by configure, so a task prepared through attach reports whatever configure last
     * left, which is zero for a new task.
     */
    @Override
    public long getFileSize() {
        return size;
    }

    /**
     * Stored as subtitleName and read back through getExtraFileName, which queueTask copies into
     * the download task.
     */
    @Override
    public void setKey(String key) {
        subtitleName = key;
    }

    @Override
    public void setSegments(ArrayList segmentNames) {
        streams = segmentNames;
    }

    /**
     * Stored in fileName and returned by getAudioInfo, which queueTask also copies into the
     * download task.
     */
    @Override
    public void setDownloadHeader(String audioInfo) {

        fileName = audioInfo;
    }

    /**
     * setWorkerThread, setWorkerThread2 and setRunningThread all record the thread the same way,
     * through setPendingThread.
     */
    @Override
    public void setWorkerThread(Thread thread) {
        setPendingThread(thread);

    }

    @Override
    public void setWorkerThread2(Thread thread) {
        setPendingThread(thread);
    }

    @Override
    public void setRunningThread(Thread thread) {
        setPendingThread(thread);

    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    Runnable getPrepareRunnable() {
        return prepareRunnable;
    }

    public Runnable getDownloadRunnable() {
        return downloadRunnable;
    }

    public MovieOffact getMovie2() {
        return movieData;
    }

    @Override
    public ArrayList getSegmentNames() {
        return streams;
    }

    @Override
    public String getAudioInfo() {
        return fileName;
    }

    @Override
    public String getExtraFileName() {
        return subtitleName;
    }

    /**
     * The numbers passed on are handler states: 3 makes the manager run queueTask with this task.
     */
    @Override
    public void setStatus3(int status) {
        // -1 stays an error, 1 queues the task, anything else reports a start
        switch (status) {
            default:
                notifyResult(1);
                break;
            case -1:
                notifyResult(-1);
                break;
            case 1:
                notifyResult(3);
                break;
        }
    }

    /**
     * State 4 makes the manager hide the dialog, open the downloads screen and recycle this task.
     */
    @Override
    public void setStatus(int status) {
        // -1 stays an error, 1 opens the downloads screen, anything else reports a start
        switch (status) {
            default:
                notifyResult(1);
                break;
            case -1:
                notifyResult(-1);
                break;
            case 1:
                notifyResult(4);
                break;
        }
    }

    /**
     * State 2 leads to the quality picker, and 403 to the info dialog that shows the showError
     * text.
     */
    @Override
    public void setState(int state) {
        // -1 stays an error, 1 asks for a quality, 403 shows the info message, anything else reports a start
        switch (state) {
            default:
                notifyResult(1);
                break;
            case -1:
                notifyResult(-1);
                break;
            case 1:
                notifyResult(2);
                break;
            case 403:
                notifyResult(403);
                break;
        }
    }

    public LegacyDialog getDialog() {
        return dialogRef != null ? (LegacyDialog) dialogRef.get() : null;
    }

    /**
     * Goes through the manager's main-thread handler, so it can be called from a pool thread.
     */
    void notifyResult(int state) {
        sManager.postResult(this, state);

    }


    @Override
    public String getQuality() {
        return title;
    }

    /**
     * Used for the prepare step: both URLs start as the movie's source. A malformed source throws
     * before either is assigned, so they keep their old values, which are null for a new task.
     */
    void attach(DownloadManager downloadManager, LegacyDialog dialog, NewMovie movie) {
        sManager = downloadManager;
        dialogRef = new WeakReference(dialog);
        movieRef = new WeakReference(movie);

        try {
            streamUrl = new URL(movie.getWatch_action().getMovie_src());
            downloadUrl = streamUrl;

        } catch (MalformedURLException e) {

        }
    }

    /**
     * Used for the download step and fed with what the prepare step produced. A malformed url
     * leaves downloadUrl unchanged.
     */
    void configure(DownloadManager downloadManager, LegacyDialog dialog, NewMovie movie, String url, ArrayList segmentNames, String quality, String audioInfo, String extraFileName, long fileSize) {
        sManager = downloadManager;
        dialogRef = new WeakReference(dialog);
        movieRef = new WeakReference(movie);

        title = quality;
        size = fileSize;
        fileName = audioInfo;
        subtitleName = extraFileName;
        streams = segmentNames;

        try {
            downloadUrl = new URL(url);

        } catch (MalformedURLException e) {

        }
    }

}
