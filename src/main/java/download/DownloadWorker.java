/*
 * Downloads one file over HTTP on its own thread and resumes from bytes already on disk when it
 * can. run takes a partial wake lock, plus a Wi-Fi lock when Wi-Fi is on, and sets downloadedBytes
 * from the existing file length. It then calls tryDownload for each URL in urls. tryDownload gets
 * a connection from openConnection with a Range header, streams the body to the file and sets the
 * shared completed flag. Integer statuses reach the DownloadListener through notifyStatus, and
 * run's finally block releases both locks.
 */
package download;

import app.device.DeviceInfo;
import logging.Logger;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.util.Log;

import com.melvonex.app.app.App;
import com.melvonex.app.features.download.FileDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class DownloadWorker extends Thread {
    private final static App app = App.Companion.getInstance();
    private final static String packageTag = App.Companion.getAppTag();
    private PowerManager.WakeLock wakeLock = null;
    private WifiManager.WifiLock wifiLock = null;
    /**
     * Written only by tryDownload and read by run after its loop to choose the final status.
     */
    private boolean completed = false;
    /**
     * The constructor adds a single URL, and run walks the list in order.
     */
    private final ArrayList urls = new ArrayList<>();
    private File targetFile;
    private BigInteger expectedHash;
    private long totalSize;
    /**
     * The resume offset sent in the Range header, grown by each write; with totalSize 1000 and 400
     * bytes written, getRemainingBytes returns 600.
     */
    private long downloadedBytes;
    protected DownloadListener listener;
    /**
     * openConnection casts every key and value to String, so the map must be non-null and hold
     * only strings.
     */
    private final Map headers;

    public DownloadWorker(File targetFile, String url, Map headers, BigInteger expectedHash, long totalSize, DownloadListener listener) {
        this.urls.add(url);
        this.targetFile = targetFile;
        this.totalSize = totalSize;
        this.expectedHash = expectedHash;
        this.listener = listener;
        this.headers = headers;
    }

    /**
     * Returns true when connecting fails or an exception is thrown while streaming. Returns false
     * when interrupted or once the body was read through, and completed then tells whether the
     * file passed. The boolean argument only decides whether onStart is called.
     */
    private boolean tryDownload(String message, boolean tryOtherUrls) {
        if (isInterrupted()) {
            return false;
        }

        boolean isExternalStorageAvailable = DeviceInfo.getInstance().isExternalStorageMounted();
        // downloads into internal storage always start over from the first byte
        if (!isExternalStorageAvailable) {
            downloadedBytes = 0;
        }

        Logger.Companion.d("trying to download:[%s],firstTime=[%b]", message, tryOtherUrls);

        // Starts true so every exception path returns true; only a full read sets it false.
        boolean trySecondUrl = true;
        HttpURLConnection connection = null;
        int read;
        byte data[] = new byte[8192];
        FileOutputStream out = null;

        try {
            // openConnection throws for any status other than 200 or 206, so those cases return
            // true here without opening the file.
            connection = openConnection(message, headers, downloadedBytes);
            Logger.Companion.d("connection:[%s]", connection);
        } catch (Exception e) {
            Logger.Companion.e(e, "while getConnection()");
            if (App.Companion.isDebug()) {
                Log.e(getClass().getSimpleName(), "exception for " + message, e);
            }
            return trySecondUrl;
        }
        try {
            int responseCode = connection.getResponseCode();
            Logger.Companion.d("responseCode:[%d]", responseCode);
            // A 206 means the server honoured the Range request, so the file is appended to. A 200
            // carries the whole body, so the file is truncated and the counter reset below; with
            // 400 bytes on disk and a 200 reply, writing restarts at byte 0.
            boolean append = (responseCode == HttpURLConnection.HTTP_PARTIAL);
            if (isExternalStorageAvailable) {
                out = new FileOutputStream(targetFile, append);
            } else {
                Context context = App.Companion.getInstance();
                String name = targetFile.getName();
                // No append mode is passed, so this private app file is truncated on every
                // attempt.
                out = context.openFileOutput(name, Context.MODE_PRIVATE);
            }

            if (!append) {
                downloadedBytes = 0;
            }

            if (isInterrupted()) {
                return false;
            }

            notifyStatus(7);

            InputStream inputStream = connection.getInputStream();
            if (tryOtherUrls) {
                listener.onStart();
            }
            // Seeded at 1 so the loop runs at least once; it ends when read returns -1 at end of
            // stream or the thread is interrupted.
            read = 1;
            while (read > 0 && !isInterrupted()) {
                read = inputStream.read(data);
                if (read > 0) {
                    out.write(data, 0, read);
                    downloadedBytes += read;
                }
            }

            out.close();

            // With a known hash, FileDownloader's own check needs the full length and that hash, so a short or altered file is not a success.
            completed = !isInterrupted() && (expectedHash == null || FileDownloader.isDownloadComplete(targetFile, totalSize, expectedHash));
            // Reached after the stream loop ends, even if it was cut short by interruption;
            // returning false stops run's URL loop.
            trySecondUrl = false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyStatus(1);
        } catch (Exception e) {
            e.printStackTrace();
            notifyStatus(1);
        } finally {
            // On the normal path the stream is already closed, and a second close of a
            // FileOutputStream has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.Companion.e(e, " while getConnection()");
                    e.printStackTrace();
                }
            }
        }
        return trySecondUrl;
    }

    /**
     * getResponseCode sends the request here, so a bad status fails before any body is read, and
     * onFinish is called as soon as the status is accepted. An offset of 400 sends "bytes=400-";
     * an offset of 0 sends no Range header.
     */
    private HttpURLConnection openConnection(String url, Map headers, long downloadedBytes) throws IOException {
        URL connurl = new URL(url);
        String host = connurl.getHost();
        HttpURLConnection conn = null;

        conn = (HttpURLConnection) connurl.openConnection();
        Iterator iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            conn.setRequestProperty((String) map.getKey(), (String) map.getValue());
        }
        // Set after the caller's headers, so it replaces any User-Agent in the map.
        conn.setRequestProperty("User-Agent", DeviceInfo.getInstance().getUserAgent());
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        conn.addRequestProperty("Host", host);
        if (downloadedBytes > 0) {
            conn.addRequestProperty("Range", "bytes=" + downloadedBytes + "-");
        }
        int responseCode = conn.getResponseCode();
        if ((responseCode != 206) && (responseCode != 200)) {
            throw new IOException("Response code: " + responseCode);
        }
        listener.onFinish();
        return conn;
    }

    private void notifyStatus(int status) {
        listener.onStatus(status);
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getRemainingBytes() {
        return totalSize - downloadedBytes;
    }

    @Override
    public void run() {

        try {
            // Created once per worker; each acquire is released in the finally block, which checks
            // isHeld first.
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, packageTag + "_Installable");
                wakeLock.setReferenceCounted(true);
            }
            wakeLock.acquire();

            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            // The lock is made only when a WifiManager exists and Wi-Fi is enabled; otherwise the
            // download runs without one.
            if ((wifiLock == null) && (wifi != null) && (wifi.isWifiEnabled())) {
                wifiLock = wifi.createWifiLock(packageTag + "_Installable_Wifi");
                wifiLock.setReferenceCounted(true);
            }
            if (wifiLock != null) {
                wifiLock.acquire();
            }
            boolean tryOtherUrls = true;
            downloadedBytes = 0;
            // Resumes only from a readable file shorter than totalSize. With totalSize 1000, a
            // 400-byte file resumes at 400, but a 1000-byte file restarts at 0.
            if (targetFile.exists() && targetFile.canRead() && targetFile.length() < totalSize) {
                downloadedBytes = targetFile.length();
            }

            boolean hasCompleted = false;
            for (int i = 0; i < urls.size(); i++) {
                tryOtherUrls = tryDownload((String) urls.get(i), true);
                Logger.Companion.d("downloadUsing:[%s], tryOtherUrls:[%b], size:[%d], thread:[%s]", urls.get(i), tryOtherUrls, urls.size(), Thread.currentThread().getName());
                // With one URL, hasCompleted takes that attempt's result, which is true when the
                // attempt ended in an exception.
                if (urls.size() == 1) {
                    hasCompleted = tryOtherUrls;

                }
                // Stops once the file checks out or an attempt read its body through.
                if (completed || !tryOtherUrls) {
                    break;
                }
            }

            // The status is 0 when completed, 9 when hasCompleted, and 1 otherwise.
            if (completed) {
                notifyStatus(0);
            } else if (hasCompleted) {
                notifyStatus(9);
            } else {
                notifyStatus(1);
            }
        } catch (Exception e) {
            // Failures while taking the locks or reading the file state also end with status 1.
            notifyStatus(1);
        } finally {
            if ((wakeLock != null) && (wakeLock.isHeld())) {
                wakeLock.release();
            }

            if ((wifiLock != null) && (wifiLock.isHeld())) {
                wifiLock.release();
            }
        }
    }

    /**
     * All three callbacks are called on the worker thread.
     */
    public interface DownloadListener {
        void onStart();

        void onFinish();

        void onStatus(int status);
    }
}
