/*
 * Click receiver base that injects itself on its first broadcast. Each onReceive calls inject,
 * which uses the receiving context to get the generated component, casts it to
 * GcmClickReceiverEntryPoint and injects this object as a GcmClickReceiver.
 */
package app.inject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.component.Objects2;

import com.melvonex.app.features.notification.fcm.GcmClickReceiver;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Base class that injects dependencies into a {@link GcmClickReceiver}. */
public abstract class HiltGcmClickReceiver extends BroadcastReceiver {

    /**
     * Volatile so the unlocked first check sees a true set inside the lock.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    GcmClickReceiverEntryPoint entryPoint =
                            (GcmClickReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    entryPoint.injectReceiver((GcmClickReceiver) Objects2.unsafeCast(this));
                    // Set only after injection returns, so a failed injection is retried on the
                    // next broadcast.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
