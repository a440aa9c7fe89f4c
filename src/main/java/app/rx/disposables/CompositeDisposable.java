package app.rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /** The currently held disposables. */
    List disposables;

    /** Has this container been disposed. */
    volatile boolean disposed;

    /**
     * Dispose the contents of the list; a single error is rethrown via
     * {@link ExceptionHelper#wrapOrThrow}, several are thrown as a CompositeException.
     * @param disposables the disposables to dispose, ignored if null
     */
    void disposeAll(List disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every item is disposed even if earlier ones throw; errors are collected and thrown once
        // the loop ends.
        for (Object o : disposables) {
            Disposable d = (Disposable)o;
            try {
                d.dispose();
            } catch (Throwable ex) {
                // Fatal errors are rethrown immediately and stop the remaining disposals.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                // A single error is rethrown without being wrapped in a CompositeException.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Atomically try removing the disposable from the internal list and, if successful, dispose it
     * @param d the disposable not null
     * @return true if the disposable has been found in the list and was removed successfully
     */
    @Override
    public boolean removeAndDispose(Disposable d) {
        // Once the container is disposed, remove fails, so an item it held is disposed only by the
        // container's own dispose.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds the disposable to this container or disposes it if the
     * container has been disposed.
     * @param d The disposable to add, not null but can be disposed already
     * @return true if successful, false if this container has been disposed
     *
     */
    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // The unlocked check is a fast path; it is repeated under the lock because dispose may win
        // in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List list = disposables;
                    if (list == null) {
                        // Created lazily on the first add, so a container that is never used
                        // allocates no list.
                        list = new LinkedList();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }
        // Reached only when disposed: the item is disposed instead of kept, so it never outlives
        // the container.
        d.dispose();
        return false;
    }

    /**
     * Removes the disposable from this container without disposing it.
     * @param d the disposable to remove, not {@code null}
     * @return {@code true} if the disposable was found and removed, {@code false}
     *         if the disposable was not found or this container has been disposed
     */

    @Override
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (!disposed) {
            synchronized (this) {
                if (disposed) {
                    return false;
                }

                List list = disposables;
                // list.remove uses equals and removes only the first match, so a disposable added
                // twice needs two removals.
                if (list != null && list.remove(d)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks this container disposed and disposes all held disposables.
     */
    @Override
    public void dispose() {
        // Repeated calls return without effect.
        if (disposed) {
            return;
        }
        List ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock so no add or remove can reach
            // it afterwards; disposal then runs outside the lock so item code never runs while
            // this monitor is held.
            disposed = true;
            ds = disposables;
            disposables = null;
        }
        disposeAll(ds);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
