package app.net;

import android.net.ConnectivityManager;

import annotation.ApiMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NetworkUtils {

    /**
     * Source retention: the compiler drops this annotation, so it is not visible through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @ApiMarker
    public @interface MeteredNetwork {

    }

    /**
     * No instances; all members are static.
     */
    private NetworkUtils() {

    }

    /**
     * @param connectivityManager the {@link android.net.ConnectivityManager}
     * @return {@code true} if the active network is metered, {@code false} otherwise.
     */
    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
