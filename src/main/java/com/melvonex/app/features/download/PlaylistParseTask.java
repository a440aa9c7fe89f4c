/*
 * Background worker that downloads an HLS playlist, splits it into a key reference and a list of
 * segment lines, and hands both to its host. The request carries the device user agent and an
 * offact header taken from the host's JSON audio info. Status is 0 at start and 1 after the
 * results are delivered. It ends at -1 whenever the final list is empty, which includes every
 * failure. The host is given the running thread so it can interrupt it, and is given null when run
 * ends.
 */
package com.melvonex.app.features.download;

import android.os.Process;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.device.DeviceInfo;

import org.json.JSONObject;

public class PlaylistParseTask implements Runnable {

    interface PlaylistParseHost {
        void setWorkerThread2(Thread thread);

        URL getUrl();

        void setSegments(ArrayList segments);

        void setKey(String key);

        void setStatus3(int status);

        String getAudioInfo();
    }

    final PlaylistParseHost host;

    PlaylistParseTask(PlaylistParseHost host) {
        this.host = host;
    }

    @Override
    public void run() {

        // Sets the current Thread on the host
        host.setWorkerThread2(Thread.currentThread());

        // Moves the current Thread into the background
        Process
                .setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        ArrayList<String> result = new ArrayList<String>();

        try {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            host.setStatus3(0);

            InputStream in = null;
            BufferedReader reader = null;
            String key = null;

            try {
                try {
                    HttpURLConnection httpsConnection = null;

                    httpsConnection = (HttpURLConnection) host.getUrl().openConnection();

                    httpsConnection.setRequestProperty("User-Agent", DeviceInfo.getInstance().getUserAgent());

                    // The audio info must be JSON with an offact string; otherwise a JSONException
                    // ends the task at -1.
                    JSONObject jsonObject = new JSONObject(host.getAudioInfo());
                    httpsConnection.setRequestProperty("offact", jsonObject.getString("offact"));

                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }

                    in = httpsConnection.getInputStream();

                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }

                    reader = new BufferedReader(new InputStreamReader(in));

                    String line = null;

                    while ((line = reader.readLine()) != null) {
                        // The key is the text between the first and last double quote, so
                        // URI="k.key" gives k.key. A later key line overwrites an earlier one, and
                        // a key line without quotes throws and fails the task.
                        if (line.startsWith("#EXT-X-KEY")) {
                            key = line.substring(line.indexOf("\"") + 1, line.lastIndexOf("\""));
                        } else if (line.startsWith("#")) {
                            continue;
                        } else {
                            result.add(line);
                        }
                    }
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty result makes the finally block report -1.
                    result.clear();
                    return;
                }
            } finally {
                // Only the raw stream is closed, and any error while closing it is ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            host.setSegments(result);
            host.setKey(key);

            host.setStatus3(1);
        } catch (InterruptedException e) {
            // interrupted before the playlist was requested
        } finally {
            // An empty list means failure even after status 1 was set, so a playlist with no
            // segments ends at -1.
            if (result.size() == 0) {
                host.setStatus3(-1);
            }
            host.setWorkerThread2(null);
            // Clears any leftover interrupt flag before the thread moves on to other work.
            Thread.interrupted();
        }
    }
}
