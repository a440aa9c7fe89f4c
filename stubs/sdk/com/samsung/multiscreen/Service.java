// Stand-in for the Samsung Smart View (multiscreen) SDK, which Maven Central does not serve: a TV service; search() finds none, as there is no device.
package com.samsung.multiscreen;

import android.content.Context;

public class Service {

    private final String id;
    private final String name;

    /** The search never finds a TV; a test may build one to stand for a device. */
    public Service(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Search search(Context context) {
        return new Search();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** A service built here always plays through its default media player. */
    public void isDMPSupported(Result<Boolean> result) {
        result.onSuccess(Boolean.TRUE);
    }

    public VideoPlayer createVideoPlayer(String appName) {
        return new VideoPlayer(this, appName);
    }

    @Override
    public String toString() {
        return "Service[" + id + ", " + name + "]";
    }
}
