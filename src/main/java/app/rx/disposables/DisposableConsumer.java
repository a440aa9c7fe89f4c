/*
 * A callback that receives a Disposable.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;

@ya.d_2
public interface DisposableConsumer {
    /** Consumes a Disposable. */
    void accept(Disposable disposable);
}
