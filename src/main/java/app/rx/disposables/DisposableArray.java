/*
 * A fixed-size array of disposables in which each slot can be swapped atomically and the whole
 * array can be disposed. A slot holding DisposableHelper.DISPOSED counts as closed, and slot 0
 * doubles as the flag for the whole array.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.disposables.Disposable;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {
    public DisposableArray(int capacity) {
        super(capacity);
    }

    /**
     * The compare-and-set loop retries until the swap lands. If the slot is already closed, next
     * is disposed and the method returns false. Otherwise the previous occupant is disposed once
     * the swap has happened.
     */
    public boolean replaceAt(int index, Disposable next) {
        Disposable current;
        do {
            current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                next.dispose();
                return false;
            }
        } while (!compareAndSet(index, current, next));
        if (current != null) {
            current.dispose();
        }
        return true;
    }

    @Override
    public void dispose() {
        // This is a fast exit, because a finished dispose has already marked slot 0.
        if (get(0) == DisposableHelper.DISPOSED) {
            return;
        }
        for (int i = 0, len = length(); i < len; i++) {
            Disposable d = get(i);
            if (d != DisposableHelper.DISPOSED) {
                // With getAndSet, only one caller receives each old value, so concurrent disposes
                // cannot dispose the same entry twice.
                d = getAndSet(i, DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED && d != null) {
                    d.dispose();
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }
}
