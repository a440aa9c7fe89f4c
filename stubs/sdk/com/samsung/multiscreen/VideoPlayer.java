// Stand-in for the Samsung Smart View (multiscreen) SDK's video player, which Maven Central does not serve: records the content and playback state the calls set (commands act once playContent has connected) and reports each change to its listeners on the main thread.
package com.samsung.multiscreen;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class VideoPlayer extends Player {

    public enum State {
        IDLE,
        PLAYING,
        PAUSED,
        STOPPED
    }

    public interface OnVideoPlayerListener {
        void onBufferingStart();

        void onBufferingComplete();

        void onBufferingProgress(int progress);

        void onCurrentPlayTime(int position);

        void onStreamingStarted(int duration);

        void onStreamCompleted();

        void onPlayerInitialized();

        void onPlayerChange(String playerType);

        void onPlay();

        void onPause();

        void onStop();

        void onForward();

        void onRewind();

        void onNext();

        void onPrevious();

        void onMute();

        void onUnMute();

        void onVolumeChange(int level);

        void onRepeat(RepeatMode mode);

        void onControlStatus(int volume, Boolean mute, RepeatMode mode);

        void onCurrentPlaying(JSONObject currentItem, String playerType);

        void onAddToList(JSONObject item);

        void onRemoveFromList(JSONObject item);

        void onClearList();

        void onGetList(JSONArray list);

        void onApplicationResume();

        void onApplicationSuspend();

        void onError(Error error);
    }

    public interface OnConnectListener {
        void onConnect(Client client);
    }

    public interface OnDisconnectListener {
        void onDisconnect(Client client);
    }

    public interface OnErrorListener {
        void onError(Error error);
    }

    private static final long SKIP_MILLIS = 10_000;

    private final Service service;
    private final String appName;
    private final Client client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnVideoPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Uri> playList = new ArrayList<>();
    private OnConnectListener onConnectListener;
    private OnDisconnectListener onDisconnectListener;
    private OnErrorListener onErrorListener;
    private boolean debug;
    private boolean connected;
    private Uri watermark;
    private String title;
    private State state = State.IDLE;
    /**
     * Starts at a fixed 50 and is kept locally; the SDK's level comes from the TV.
     */
    private int volume = 50;
    private boolean muted;
    private long positionMillis;

    VideoPlayer(Service service, String appName) {
        this.service = service;
        this.appName = appName;
        this.client = new Client(service.getId());
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void addOnMessageListener(OnVideoPlayerListener listener) {
        listeners.add(listener);
    }

    public void setOnConnectListener(OnConnectListener listener) {
        onConnectListener = listener;
    }

    public void setOnDisconnectListener(OnDisconnectListener listener) {
        onDisconnectListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setPlayerWatermark(Uri uri) {
        watermark = uri;
    }

    /** Connects to the service on first use, then queues the content as the only item and plays it. */
    public void playContent(Uri contentUri, String title, Uri thumbnailUri, Result<Boolean> result) {
        if (contentUri == null) {
            Error error = new Error("No content to play");
            mainHandler.post(() -> {
                result.onError(error);
                if (onErrorListener != null) {
                    onErrorListener.onError(error);
                }
            });
            return;
        }
        if (!connected) {
            connected = true;
            mainHandler.post(() -> {
                if (onConnectListener != null) {
                    onConnectListener.onConnect(client);
                }
            });
        }
        playList.add(contentUri);
        this.title = title;
        state = State.PLAYING;
        positionMillis = 0;
        mainHandler.post(() -> {
            result.onSuccess(Boolean.TRUE);
            listeners.forEach(OnVideoPlayerListener::onPlay);
        });
    }

    public void clearList() {
        playList.clear();
        notifyListeners(OnVideoPlayerListener::onClearList);
    }

    public void play() {
        if (!connected) {
            return;
        }
        state = State.PLAYING;
        notifyListeners(OnVideoPlayerListener::onPlay);
    }

    public void pause() {
        if (!connected) {
            return;
        }
        state = State.PAUSED;
        notifyListeners(OnVideoPlayerListener::onPause);
    }

    public void stop() {
        if (!connected) {
            return;
        }
        state = State.STOPPED;
        notifyListeners(OnVideoPlayerListener::onStop);
    }

    public void rewind() {
        if (!connected) {
            return;
        }
        positionMillis = Math.max(0, positionMillis - SKIP_MILLIS);
        notifyListeners(OnVideoPlayerListener::onRewind);
    }

    public void forward() {
        if (!connected) {
            return;
        }
        // Moves the local position by ten seconds; the SDK only sends the command and the TV moves
        // playback.
        positionMillis += SKIP_MILLIS;
        notifyListeners(OnVideoPlayerListener::onForward);
    }

    public void seekTo(int time, TimeUnit unit) {
        if (!connected) {
            return;
        }
        // onCurrentPlayTime fires only here, while the SDK reports the playing time as the TV
        // plays.
        positionMillis = Math.max(0, unit.toMillis(time));
        int position = (int) positionMillis;
        notifyListeners(listener -> listener.onCurrentPlayTime(position));
    }

    public void volumeUp() {
        if (!connected) {
            return;
        }
        volume = Math.min(100, volume + 1);
        int level = volume;
        notifyListeners(listener -> listener.onVolumeChange(level));
    }

    public void volumeDown() {
        if (!connected) {
            return;
        }
        volume = Math.max(0, volume - 1);
        int level = volume;
        notifyListeners(listener -> listener.onVolumeChange(level));
    }

    public void mute() {
        if (!connected) {
            return;
        }
        muted = true;
        notifyListeners(OnVideoPlayerListener::onMute);
    }

    public void unMute() {
        if (!connected) {
            return;
        }
        muted = false;
        notifyListeners(OnVideoPlayerListener::onUnMute);
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        state = State.IDLE;
        mainHandler.post(() -> {
            if (onDisconnectListener != null) {
                onDisconnectListener.onDisconnect(client);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public List<Uri> getPlayList() {
        return new ArrayList<>(playList);
    }

    public String getTitle() {
        return title;
    }

    public State getState() {
        return state;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isMuted() {
        return muted;
    }

    public long getPositionMillis() {
        return positionMillis;
    }

    private void notifyListeners(Consumer<OnVideoPlayerListener> event) {
        mainHandler.post(() -> listeners.forEach(event));
    }
}
