// Stand-in for the Samsung Smart View (multiscreen) SDK's search, which Maven Central does not serve: starts and stops, calling its listeners, and finds no TVs (there is no device).
package com.samsung.multiscreen;

public class Search {

    public interface OnStartListener {
        void onStart();
    }

    public interface OnStopListener {
        void onStop();
    }

    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    public interface OnServiceLostListener {
        void onLost(Service service);
    }

    private OnStartListener onStartListener;
    private OnStopListener onStopListener;
    private OnServiceFoundListener onServiceFoundListener;
    private OnServiceLostListener onServiceLostListener;
    private boolean searching;

    Search() {
    }

    public void setOnStartListener(OnStartListener listener) {
        onStartListener = listener;
    }

    public void setOnStopListener(OnStopListener listener) {
        onStopListener = listener;
    }

    /** Kept, but never called: no TV is ever found. */
    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        onServiceFoundListener = listener;
    }

    /** Kept, but never called: no TV is ever found, so none is lost. */
    public void setOnServiceLostListener(OnServiceLostListener listener) {
        onServiceLostListener = listener;
    }

    public boolean start() {
        if (searching) {
            return false;
        }
        searching = true;
        if (onStartListener != null) {
            onStartListener.onStart();
        }
        return true;
    }

    public boolean stop() {
        if (!searching) {
            return false;
        }
        searching = false;
        if (onStopListener != null) {
            onStopListener.onStop();
        }
        return true;
    }

    public boolean isSearching() {
        return searching;
    }
}
