package app.rx.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Implementations must dispose anything offered after the container itself is disposed, so late
 * additions never outlive it.
 */
public interface DisposableContainer {
    /**
     * Adds a Disposable to this container.
     * <p>If the container has been disposed, it returns false and the
     * given disposable is disposed.
     *
     * @param d the disposable to be added
     * @return true if the function succeeded to add the disposable, false otherwise
     */

    boolean add(Disposable d);

    /**
     * Removes (but does not dispose) the given Disposable if it is part of
     * this container.
     * <p>Since a {@code false} return value may indicate the Disposable was not
     * found <u>or</u> it was disposed while still being in the container, don't use
     * this method for ensuring the outside world can execute-dispose-if-inside atomically; use
     * {@link #removeAndDispose(Disposable)} instead.
     * @param d the Disposable to remove, not {@code null}
     * @return true if the operation was successful
     */

    boolean remove(Disposable d);

    /**
     * Removes and disposes the given Disposable if it is part of this
     * container.
     * @param d the Disposable to remove and dispose, not {@code null}
     * @return true if the operation was successful
     */

    boolean removeAndDispose(Disposable d);
}
