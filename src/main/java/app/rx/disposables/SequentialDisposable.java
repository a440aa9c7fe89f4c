package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

/**
 * The held reference is the current Disposable, managed through DisposableHelper.
 */
public final class SequentialDisposable extends AtomicReference implements Disposable {

    public SequentialDisposable() {
    }

    public SequentialDisposable(Disposable initialDisposable) {
        // lazySet is enough here because the object is not yet shared while it is being
        // constructed.
        lazySet(initialDisposable);
    }

    /**
     * Replaces the current Disposable with the next one via {@link DisposableHelper#replace}.
     * @param next the Disposable to set
     * @return the result of {@link DisposableHelper#replace}
     */

    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    /**
     * Sets the next Disposable via {@link DisposableHelper#set}.
     * @param next the Disposable to set
     * @return the result of {@link DisposableHelper#set}
     */

    public boolean setDisposable(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // The stored value is cast to Disposable, so only Disposables may be put in this
        // reference.
        return DisposableHelper.isDisposed((Disposable) this.get());
    }
}
