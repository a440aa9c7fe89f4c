/*
 * Downloads one file into a part file and keeps its status in step in both the download database
 * and the download service. start2 moves the status to CHECKING and, when the size is unknown,
 * reads it from the Content-Length header. startDownload then checks free space and either marks
 * an already complete part file as SUCCESS or starts a DownloadWorker thread. The worker reports
 * back through onStart and onStatus, and onStart launches a monitor thread that pauses the
 * download when storage runs short. Failure, pause, link-expired and queued statuses stop both
 * threads through stopAll.
 */
package com.melvonex.app.features.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.device.DeviceInfo;
import app.device.FileHasher;

import com.melvonex.app.R;
import com.melvonex.app.app.App;
import com.melvonex.app.features.download.service.FileDownloadService;

import app.download.store.DownloadDao;
import download.DownloadWorker;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import logging.Logger;
import storage.PathResolver;

public class FileDownloader implements DownloadWorker.DownloadListener {
    private final String fileUrl;
    private final String fileId;
    private final String fileName;
    private String subtitleName;
    private final int quality;
    private final Map headers;
    private final boolean useDefaultPath;
    public final DownloadDao downloadDao;
    private String referer;
    /**
     * Set to true only by stopAll and never reset, so once stopped, startDownload and start2 both
     * return early.
     */
    private boolean cancelled = false;
    private DownloadWorker downloadWorker;
    /**
     * Handed to DownloadWorker and isDownloadComplete as the expected hash; when null, only the
     * length is compared.
     */
    private BigInteger fileSize;
    /**
     * Zero means the size is unknown, and start2 then reads it from Content-Length before
     * starting.
     */
    private long totalBytes;

    /**
     * a thread to detect lack of storage
     */
    private Thread progressMonitor = new Thread() {
        @Override
        public void run() {
            // Polls every 300 ms while the status is IN_PROGRESS and bytes remain. It reads
            // downloadWorker without a null check, so it must start only after startDownload has
            // assigned it.
            while (status == FileDownloadStatus.IN_PROGRESS && downloadWorker.getRemainingBytes() > 0) {
                if (!DeviceInfo.getInstance().hasEnoughStorage(downloadWorker.getRemainingBytes())) {
                    // PAUSED runs stopAll, which also interrupts this thread, and break ends the
                    // loop at once.
                    setStatus2(FileDownloadStatus.PAUSED);
                    break;
                }
                // Repeated on each pass so the service gets a fresh downloaded-byte count; the DAO
                // is written only when the status actually changes.
                setStatus2(FileDownloadStatus.IN_PROGRESS);

                try {
                    sleep(300);
                } catch (InterruptedException e) {
                    if (App.Companion.isDebug()) {
                        Logger.Companion.error(e, "Interrupted Exception: ");
                    }
                    break;
                }
            }
        }
    };
    private int status;


    public FileDownloader(String id, final String fileUrl, String fileName, String referer, String subtitleName, boolean useDefaultPath, Map headers, int quality, DownloadDao downloadDao) {
        this.fileId = id;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.referer = referer;
        this.subtitleName = subtitleName;
        this.useDefaultPath = useDefaultPath;
        this.headers = headers;
        this.quality = quality;
        this.downloadDao = downloadDao;
        if (App.Companion.isDebug()) {
            Log.i(FileDownloader.class.getSimpleName(), "FileDownloader() :: " + id + " " + fileName + " " + fileSize + " " + totalBytes + " ");
        }
    }

    public static boolean isReadyFile(File f) {
        return f.exists() && f.canRead();
    }

    /**
     * PAUSED counts as cancelled, so start2 does nothing for a paused instance.
     */
    private boolean isCancelled() {
        return this.cancelled || status == FileDownloadStatus.PAUSED;
    }

    /**
     * Every call that passes the interrupt check pushes progress to the download service. The DAO
     * is written only on a real change. Stopping statuses then call stopAll, and SUCCESS for a
     * file without subtitleName asks the media scanner to index it. The log shows the old status
     * before this.status is replaced at the end.
     */
    private void setStatus2(int status) {

        Thread worker = downloadWorker;
        // once the worker thread has been interrupted,
        // we shouldn't set any status
        if (worker != null && worker.isInterrupted())
            return;
        if (this.status != status) {
            downloadDao.updateStatus(fileId, status);
        }
        long downloadedBytes = downloadWorker == null ? 0 : downloadWorker.getDownloadedBytes();
        FileDownloadService.Companion.updateStatus(fileId, downloadedBytes, getTotalBytes(), subtitleName, status);
        switch (status) {
            case FileDownloadStatus.FAILED_NOT_FOUND:
            case FileDownloadStatus.PAUSED:
            case FileDownloadStatus.FAILED:
            case FileDownloadStatus.FAILED_STORAGE:
            case FileDownloadStatus.LINK_EXPIRED:
            case FileDownloadStatus.QUEUED:

                // stopAll runs before this.status is updated, so getStatus still returns the
                // previous value while the threads are being interrupted.
                stopAll();
                break;
            case FileDownloadStatus.SUCCESS:
                if (TextUtils.isEmpty(subtitleName)) {
                    // Scans the part file when it exists, otherwise the final file.
                    File mFile = getPartFile(fileId, null, useDefaultPath);
                    if (!mFile.exists()) {
                        mFile = getFinalFile(fileId, null, false);
                    }

                    MediaScannerConnection.scanFile(App.Companion.getInstance(), new String[]{mFile.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                }


                break;
        }
        Logger.Companion.debug("setStatus(), [%s:(%s->%s)]", fileId, statusName(this.status), statusName(status));
        this.status = status;
    }

    /**
     * Stores the size in whole mebibytes using integer division, so 157286400 bytes is stored as
     * 150. If space is short, it shows a toast and fails with FAILED_STORAGE.
     */
    private void startDownload() {
        if (cancelled)
            return;
        downloadDao.updateFileSize(getFileId(), getTotalBytes() / 1024 / 1024);
        if (!DeviceInfo.getInstance().hasEnoughStorage(totalBytes)) {
            Toast.makeText(App.Companion.getInstance(), R.string.no_space_left_for_download,
                    Toast.LENGTH_SHORT).show();
            setStatus2(FileDownloadStatus.FAILED_STORAGE);
            return;
        }
        File partFile = new File(PathResolver.getPartPath(fileId, subtitleName, useDefaultPath));
        // The worker is created even when the file proves complete, so setStatus2 and
        // getDownloadedBytes can read its byte count.
        downloadWorker = new DownloadWorker(partFile, fileUrl, headers, fileSize, totalBytes, this);
        // A complete part file skips the network: setStatus2 gets SUCCESS and the worker thread is
        // never started.
        if (isDownloadComplete(partFile, totalBytes, fileSize)) {
            setStatus2(FileDownloadStatus.SUCCESS);
        } else {
            downloadWorker.start();
        }

        if (App.Companion.isDebug()) {
            Log.i(getClass().getSimpleName(), "starting download");
        }
    }

    /**
     * True when either the part file or the final file exists and is readable.
     */
    public static boolean downloadExists(String episodeId, String key, boolean useDefaultPath) {
        return isReadyFile(getPartFile(episodeId, key, useDefaultPath))
                || isReadyFile(getFinalFile(episodeId, key, useDefaultPath));
    }

    /**
     * Deletes the part file if present and otherwise the final file, never both. Paths use no key
     * and the non-default location.
     */
    public static void deleteDownload(String episodeId) {
        File partFile = getPartFile(episodeId, null, false);

        if (partFile.exists()) {
            partFile.delete();
        } else {
            getFinalFile(episodeId, null, false).delete();
        }

    }

    public static File getPartFile(String episodeId, String key, boolean useDefaultPath) {
        return new File(PathResolver.getPartPath(episodeId, key, useDefaultPath));
    }

    public static File getFinalFile(String episodeId, String key, boolean useDefaultPath) {
        return new File(PathResolver.getFinalPath(episodeId, key, useDefaultPath));
    }

    /**
     * Codes without a name fall back to their number as text.
     */
    public static String statusName(int status) {
        switch (status) {
            case FileDownloadStatus.SUCCESS:
                return "SUCCESS";
            case FileDownloadStatus.FAILED:
                return "FAILED";
            case FileDownloadStatus.FAILED_STORAGE:
                return "FAILED_STORAGE";
            case FileDownloadStatus.FAILED_NOT_FOUND:
                return "FAILED_NOT_FOUND";
            case FileDownloadStatus.NOT_INITIATED:
                return "NOT_INITIATED";
            case FileDownloadStatus.PAUSED:
                return "PAUSED";
            case FileDownloadStatus.QUEUED:
                return "QUEUED";
            case FileDownloadStatus.IN_PROGRESS:
                return "IN_PROGRESS";
            case FileDownloadStatus.CHECKING:
                return "CHECKING";
            case FileDownloadStatus.LINK_EXPIRED:
                return "LINK_EXPIRED";
            default:
                return status + "";
        }
    }

    /**
     * The file must be readable, exactly size bytes long, and, when fileSize is known, hash to
     * fileSize, compared as an unsigned BigInteger; a length match with a wrong hash deletes the part file.
     */
    public static boolean isDownloadComplete(File partFile, long size, BigInteger fileSize) {
        if (!isReadyFile(partFile)) {
            return false;
        }
        if (partFile.length() != size) {
            return false;
        }
        if (fileSize == null) {
            return true;
        }

        byte[] byteBuffer = new byte[8192];


        byte[] hash;


        try {
            hash = FileHasher.INSTANCE.computeHash(partFile, byteBuffer);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (new BigInteger(1, hash).equals(fileSize)) {
            return true;
        }

        partFile.delete();
        return false;
    }

    public void pause() {
        setStatus2(FileDownloadStatus.PAUSED);
    }

    /**
     * Unlike pause, sets PAUSED directly without writing the DAO or notifying the service.
     */
    public void cancel() {
        stopAll();
        status = FileDownloadStatus.PAUSED;

    }

    /**
     * Creates a Handler bound to the calling thread, so it must be called on a thread with a
     * Looper. The size probe runs on its own thread and posts startDownload back to this one.
     */
    public void start2() {

        Logger.Companion.debug("start(), fileUrl:[%s]", fileUrl);
        if (isCancelled()) {
            return;
        }
        setStatus2(FileDownloadStatus.CHECKING);


        final Handler handler = new Handler();
        if (totalBytes == 0) {
            new Thread(new Runnable() {
                public void run() {

                    try {
                        URL url = new URL(fileUrl);
                        URLConnection conn = url.openConnection();

                        // Sends the caller's headers with the probe; User-Agent is then set
                        // afterwards, so it replaces any caller-supplied value.
                        for (Object o : headers.entrySet()) {
                            Map.Entry pairs = (Map.Entry) o;
                            conn.setRequestProperty((String) pairs.getKey(), (String) pairs.getValue());
                        }

                        conn.setRequestProperty("User-Agent", DeviceInfo.getInstance().getUserAgent());
                        conn.connect();

                        // A missing Content-Length header gives parseLong a null, which throws and
                        // lands in the catch as FAILED.
                        totalBytes = Long.parseLong(conn.getHeaderField("Content-Length"));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                startDownload();

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This runs on the probe thread rather than through the handler.
                        setStatus2(FileDownloadStatus.FAILED);
                    }

                }
            }).start();


        } else {
            startDownload();
        }


    }

    @Override
    public void onStart() {
        // Thread.start throws if called twice, so onStart must fire only once per instance.
        progressMonitor.start();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStatus(int status) {
        setStatus2(status);
    }


    /**
     * Multiplies before dividing so integer math keeps the fraction; 512 of 2048 bytes gives 25,
     * and the result is capped at 100.
     */
    public int getProgressPercent() {
        if (getTotalBytes() == 0)
            return 0;
        int progress = (int) (100 * getDownloadedBytes() / getTotalBytes());
        return progress > 100 ? 100 : progress;
    }

    public long getDownloadedBytes() {
        return downloadWorker == null ? 0 : downloadWorker.getDownloadedBytes();
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    @Override
    public String toString() {
        long totalBytes = getTotalBytes();
        // Shows the raw percent without getProgressPercent's cap, or SIZE=0 while the size is
        // unknown.
        Object progress = totalBytes != 0 ? 100 * getDownloadedBytes() / totalBytes
                : "SIZE=0";
        return String.format("fileId:[%s], progress:[%s], fileStatus:[%s]",
                getFileId(), progress, statusName(getStatus()));
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Marks the instance cancelled and interrupts the monitor and worker threads; the status is
     * left to the caller.
     */
    public void stopAll() {
        this.cancelled = true;
        progressMonitor.interrupt();
        Thread thread = downloadWorker;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * CHECKING counts as active, so a download still probing its size is treated as running.
     */
    public boolean isActive() {
        return status == FileDownloadStatus.IN_PROGRESS
                || status == FileDownloadStatus.CHECKING;
    }
}
