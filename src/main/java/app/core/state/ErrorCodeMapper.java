/*
 * Singleton that turns a network failure into a UI message resource id, wrapped through
 * ValueFactories.ofInt.
 */
package app.core.state;

import app.boxing.ValueFactories;

import com.melvonex.android.core.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class ErrorCodeMapper {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    private ErrorCodeMapper() {
    }

    /**
     * Maps a network error to a message resource for the UI.
     */
    public final StringResource toMessage(Throwable throwable) {
        int resId;
        // UnknownHostException maps to the no-internet message; socket or concurrent timeouts map
        // to the timeout message; any other throwable, including null since instanceof is false
        // for null, maps to the server error message.
        if (throwable instanceof UnknownHostException) {
            resId = R.string.not_connected_to_internet;
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof TimeoutException) {
            resId = R.string.connection_timeout_exception;
        } else {
            resId = R.string.server_error_retry;
        }
        return ValueFactories.ofInt(resId);
    }
}
