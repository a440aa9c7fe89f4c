/*
 * Runs each download request as a chain of background steps on an eight-thread pool and handles
 * each step's outcome on the main thread. startDownload attaches a pooled or new task and runs its
 * prepare step. Each step posts a state code that resultHandler turns into UI: an error toast, the
 * progress dialog, a quality picker, an info dialog, a second task for the actual download, or the
 * downloads screen. The activity, movie and listener of the latest request sit in weak references
 * on the single instance, so a newer request replaces them for tasks still running. Tasks that end
 * in an error or in opening the downloads screen are reset and kept for reuse.
 */
package com.melvonex.app.features.download;

import app.device.DeviceInfo;
import app.device.FormatUtils;
import app.dialog2.ButtonCallback;
import app.dialog2.ButtonType;
import app.dialog2.Gravity;
import app.dialog2.LegacyDialog;
import app.setup.TypefaceDialogFactory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.melvonex.app.R;
import com.melvonex.app.app.IntentFactory;
import com.melvonex.app.model.MovieOffact;
import com.melvonex.app.models.entities.NewMovie;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import app.download.store.DownloadDao;
import com.melvonex.app.db.AppDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class DownloadManager {
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * Created once when the class loads; with the private constructor, every static helper works
     * on this one instance.
     */
    private static DownloadManager instance = new DownloadManager();
    /**
     * Bound to the main looper, so every branch below runs on the UI thread whichever pool thread
     * posted. msg.what is the state code from DownloadTask's mapping, and msg.obj is the task.
     */
    private final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            DownloadTask downloadTask = (DownloadTask) inputMessage.obj;

            LegacyDialog mDialog = downloadTask.getDialog();
            Logger.Companion.debug("handleMessage(), msg:[%s], what:[%d]", inputMessage, inputMessage.what);
            switch (inputMessage.what) {

                case -1: // error
                    if (mDialog != null)
                        mDialog.hide();
                    if (activityRef != null && activityRef.get() != null)
                        Toast.makeText((Context) activityRef.get(), R.string.server_error_retry, Toast.LENGTH_LONG).show();

                    // An error ends the request, so the task goes back to the pool. Recycling also
                    // clears the activity and listener references that all tasks share.
                    recycleTask(downloadTask);
                    break;
                case 1: // started
                    if (mDialog != null)
                        mDialog.show();
                    break;
                case 2: // a quality has to be chosen
                    showQualityChoices(downloadTask, mDialog);

                    break;
                case 403: // an info message has to be shown
                    showDownloadInfo(downloadTask, mDialog);

                    break;
                case 3: // ready to be queued
                    // The prepare task is not recycled here; a second task carries the download
                    // step, and only its later state 4 or -1 recycles a task.
                    queueTask(downloadTask, mDialog);

                    break;
                case 4: // open the downloads screen
                    openApp(mDialog);
                    recycleTask(downloadTask);
                    break;
                default:
                    // Otherwise, calls the super method
                    super.handleMessage(inputMessage);

            }

        }
    };
    /**
     * The work queue of the thread pool.
     */
    private final BlockingQueue taskQueue;
    /**
     * A collection of unused DownloadTask instances
     */
    private final Queue recycledTasks;
    /**
     * The tasks handed out by startDownload() and not yet recycled, whichever step they are in
     */
    private final Queue liveTasks;
    /**
     * A managed pool of background download threads
     */
    private final ThreadPoolExecutor executor;
    /**
     * Weak references let the activity, movie and listener be collected while a step is still
     * running, so each reader must check get() for null.
     */
    private WeakReference listenerRef;
    private WeakReference activityRef;
    private WeakReference movieRef;

    private DownloadManager() {
        // The executor's work queue; it holds the tasks' runnables, not the tasks.
        taskQueue = new LinkedBlockingQueue();
        // LinkedBlockingQueue is thread-safe, so polling and offering from different threads need
        // no extra lock.
        recycledTasks = new LinkedBlockingQueue<>();
        liveTasks = new LinkedBlockingQueue<>();
        // Core and maximum size are both 8, so the pool never grows past eight threads. The
        // one-second keep-alive does not retire core threads, and extra work waits in the
        // unbounded taskQueue.
        executor = new ThreadPoolExecutor(8, 8, 1, KEEP_ALIVE_UNIT, taskQueue);
    }

    /**
     * Interrupts the worker thread recorded on each live task. Tasks stay in liveTasks and queued
     * runnables stay in the executor, so what an interrupt does is up to the step that receives
     * it.
     */
    public static void cancelAllTasks() {
        // Takes a snapshot of the live tasks, so the ones a thread is running now are interrupted.
        DownloadTask[] liveTasks = (DownloadTask[]) instance.liveTasks.toArray(new DownloadTask[0]);
        // Locks on the manager to ensure that other processes aren't mucking with the
        // worker threads

        synchronized (instance) {
            // Iterates over the array of tasks
            int taskQueueSize = liveTasks.length;
            for (int i = 0; i < taskQueueSize; i++) {
                // Gets the task's current thread
                Thread thread = liveTasks[i].workerThread;
                // If the Thread exists, posts an interrupt to it
                if (null != thread) {
                    thread.interrupt();
                }
            }
        }
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * dialog must be non-null, since its cancel listener is set without a check. Cancelling it
     * interrupts every live task, not just this one. A null listener leaves the previous
     * listenerRef in place rather than clearing it.
     */
    public static DownloadTask startDownload(Activity activity, LegacyDialog dialog, NewMovie movie, DownloadStartListener listener) {
        instance.activityRef = new WeakReference<>(activity);
        instance.movieRef = new WeakReference<>(movie);
        if (listener != null)
            instance.listenerRef = new WeakReference<>(listener);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelAllTasks();

            }
        });

        // poll returns null on an empty pool, which falls through to creating a new task.
        DownloadTask downloadTask = (DownloadTask) instance.recycledTasks.poll();

        if (null == downloadTask) {
            downloadTask = new DownloadTask();
        }
        downloadTask.attach(instance, dialog, movie);
        // The task is listed as live before its runnable is submitted, so cancelAllTasks can reach
        // its thread as soon as it starts.
        instance.liveTasks.offer(downloadTask);

        // The prepare step runs on a pool thread and reports back through postResult.
        instance.executor.execute(downloadTask.getPrepareRunnable());
        return downloadTask;
    }

    /**
     * Can be called from pool threads: the message is queued to resultHandler on the main looper,
     * with state as what and the task as obj.
     */
    public void postResult(DownloadTask downloadTask, int state) {
        resultHandler.obtainMessage(state, downloadTask)
                .sendToTarget();
    }

    /**
     * Clears the activity and listener references shared by all tasks, so later steps of any task
     * still in flight see them as null until the next startDownload sets them. movieRef is left as
     * it is.
     */
    void recycleTask(DownloadTask task) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }

        task.clearState();
        // The task leaves liveTasks before it enters the pool, so cancelAllTasks no longer reaches
        // it once it is pooled.
        liveTasks.remove(task);
        // Puts the task object back into the queue for re-use.
        recycledTasks.offer(task);
    }

    /**
     * Called with the file id and size when the user confirms the dialog for an already queued or
     * downloaded quality, and passed to DownloadStarter for new downloads.
     */
    public interface DownloadStartListener {
        void onDownloadStarted(String fileId, long totalSizeBytes);

    }

    /**
     * Hilt entry point used to reach the download DAO from the application context, outside field
     * injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DaoProvider {
        DownloadDao getDownloadDao();

        AppDatabase getAppDatabase();
    }

    /**
     * Returns true after showing a dialog when the file name is queued, in progress or completed,
     * and the caller then skips starting a download. It returns false with no UI otherwise. If
     * showing the dialog throws, the exception is swallowed and true is still returned.
     */
    private boolean promptIfAlreadyDownloaded(final String fileId, final long size, String fileName, final Context context) {
        DaoProvider provider =
                (DaoProvider) EntryPointAccessors.fromApplication(
                        context.getApplicationContext(), DaoProvider.class);
        DownloadDao downloadDao = provider.getDownloadDao();

        int downloadStatus = downloadDao.queryStatus(fileName);
        // When the file is both downloading and completed, the downloading message wins, because
        // the message choice tests downloading first.
        boolean downloading = downloadStatus == FileDownloadStatus.QUEUED || downloadStatus == FileDownloadStatus.IN_PROGRESS;
        boolean downloaded = downloadDao.isFileCompleted(fileName);
        if (downloaded || downloading) {


            LegacyDialog.Builder
                    builder = TypefaceDialogFactory.INSTANCE.createDialog(context)
                    .setMessage(downloading ? R.string.downloading_this_quality : R.string.downloaded_before_this_quality)
                    .setPositiveText(R.string.ok_informal)
                    .setNeutralText(R.string.offline_gallery)
                    .setButtonGravity(Gravity.END)
                    .setNeutralCallback(new ButtonCallback() {
                        @Override
                        public void onButtonClick(LegacyDialog dialog, ButtonType which) {
                            context.startActivity(IntentFactory.createDownloadsIntent());
                        }
                    })

                    .setPositiveCallback(new ButtonCallback() {
                        @Override
                        public void onButtonClick(LegacyDialog dialog, ButtonType which) {
                            if (listenerRef != null && listenerRef.get() != null)
                                ((DownloadStartListener) listenerRef.get()).onDownloadStarted(fileId, size);
                        }
                    });

            try {
                builder.buildAndShow();
            } catch (Exception e) {


            }
            return true;

        }
        return false;

    }

    /**
     * Returns false and shows a dialog with the needed and available sizes when storage cannot
     * hold size bytes. activityRef must be non-null here, because it is dereferenced without a
     * check.
     */
    private boolean checkFreeSpace(long size) {
        if (!DeviceInfo.getInstance().hasEnoughStorage(size)) {

            final String allSpaceStr = FormatUtils.INSTANCE.formatFileSize((Context) activityRef.get(), size);
            final String freeSpaceStr = FormatUtils.INSTANCE.formatFileSize((Context) activityRef.get(), DeviceInfo.getInstance().getAvailableStorageSpace());

            LegacyDialog.Builder
                    builder = TypefaceDialogFactory.INSTANCE.createDialog((Context) activityRef.get())
                    .setTitle(R.string.low_disk_space_for_download)
                    .setMessage(R.string.do_not_have_free_storage, allSpaceStr, freeSpaceStr)
                    .setNegativeText(R.string.ok_informal);
            try {
                builder.buildAndShow();
            } catch (Exception e) {

            }
            return false;
        }
        return true;
    }

    /**
     * Handles a tap on item which; which indexes streams in the same order the items were built.
     * The file name is the movie uid, an underscore, the profile and .mp4, so uid 42 with profile
     * 720 gives 42_720.mp4. Because of the short-circuit &&, the duplicate check runs only when
     * free space suffices.
     */
    private void onQualitySelected(ArrayList streams, DownloadTask downloadTask, final Context context, final LegacyDialog dialog, int which, CharSequence text) {
        if (movieRef.get() != null && ((MovieOffact.Stream) streams.get(which)).getProfile() != null) { //download
            long size = downloadTask.getMovie2().getProfileSize(((MovieOffact.Stream) streams.get(which)).getProfile());
            final String episodeId = ((NewMovie) movieRef.get()).getUid();
            final String key = ((MovieOffact.Stream) streams.get(which)).getProfile();
            final String fileName = episodeId + "_" + key + ".mp4";
            if (checkFreeSpace(size) && !promptIfAlreadyDownloaded(key, ((MovieOffact.Stream) streams.get(which)).getSize(), fileName, context)) {
                DownloadStarter d = new DownloadStarter();
                d.startDownload(context, dialog, which, streams, (NewMovie) movieRef.get(), downloadTask, listenerRef != null ? (DownloadStartListener) listenerRef.get() : null);

            }
        } else {
            // Goes through the handler like any other error, which hides the dialog, shows the
            // toast and recycles the task.
            resultHandler.obtainMessage(-1, downloadTask).sendToTarget();
        }
    }

    /**
     * Dismisses the progress dialog first, then builds one item per stream: the profile and its
     * human-readable size. If the activity is gone, it returns without showing any picker.
     */
    private void showQualityChoices(final DownloadTask downloadTask, LegacyDialog dialog) {

        if (dialog != null)
            dialog.dismiss();

        final ArrayList streams = downloadTask.getMovie2().getStream();


        int size = streams.size();
        String items[] = new String[size];

        final Context context = (Context) activityRef.get();

        if (context == null) return;
        for (int i = 0; i < size; i++) {

            String humanSize = downloadTask.getMovie2().getHumanReadableProfileSize(context, ((MovieOffact.Stream) streams.get(i)).getProfile());

            items[i] = context.getString(R.string.quality_size_, ((MovieOffact.Stream) streams.get(i)).getProfile(), humanSize);

        }

        // The lambda captures streams and the task, so the chosen index maps back to the same
        // stream list the items came from.
        LegacyDialog qualityChoicesDialog = QualityDialogFactory.createQualityDialog(context, Arrays.asList(items), downloadTask.getMovie2().getMsg(), (dialog1, i, head) -> onQualitySelected(streams, downloadTask, context, dialog1, i, head));

        try {
            qualityChoicesDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * The message shown is the text the task stored through showError, read back with
     * getSubtitleUrl.
     */
    private void showDownloadInfo(DownloadTask downloadTask, LegacyDialog dialog) {

        if (dialog != null)
            dialog.hide();

        if (activityRef.get() == null) return;

        LegacyDialog.Builder
                builder = TypefaceDialogFactory.INSTANCE.createDialog((Context) activityRef.get())
                .setTitle(R.string.download_movie)
                .setMessage(downloadTask.getSubtitleUrl())
                .setNegativeText(R.string.ok_informal);


        try {
            builder.buildAndShow();
        } catch (Exception e) {

        }
    }

    /**
     * Starts the actual download on a second task. It copies the prepared URL, segment names,
     * quality, audio info, extra file name and size from the prepare task, then runs that task's
     * download runnable on the pool.
     */
    private void queueTask(DownloadTask downloadTask, LegacyDialog dialog) {
        if (dialog != null)
            dialog.hide();
        DownloadTask nextTask = (DownloadTask) instance.recycledTasks.poll();

        // If there isn't one
        if (null == nextTask) {
            nextTask = new DownloadTask();
        }

        // movieRef here is the shared one from the latest startDownload call, not the prepare
        // task's own movie reference.
        nextTask.configure(instance, dialog, (NewMovie) movieRef.get(), downloadTask.getUrl().toString(), downloadTask.getSegmentNames(), downloadTask.getQuality(), downloadTask.getAudioInfo(), downloadTask.getExtraFileName(), downloadTask.getFileSize());
        instance.executor.execute(nextTask.getDownloadRunnable());
    }

    private void openApp(LegacyDialog dialog) {
        if (dialog != null)
            dialog.hide();
        // Opens the downloads screen only while the activity is still reachable.
        if (activityRef != null && activityRef.get() != null)
            ((Context) activityRef.get()).startActivity(IntentFactory.createDownloadsIntent());

    }
}
