/*
 * Runs Hilt field injection for a download broadcast receiver on its first broadcast, then passes
 * the broadcast to the parent receiver. The component comes from the receiving context, and the
 * instance is cast to FileDownloadReceiver, so only that subclass can use this base.
 */
package com.melvonex.app.features.download;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import receiver.BaseBroadcastReceiver;

/**
 * Hilt-compatible base for {@link FileDownloadReceiver}.
 * <p>
 * Injects via {@link FileDownloadReceiverComponent} from {@code onReceive}
 * (double-checked locking ensures injection runs only once per instance).
 */
public abstract class BaseDownloadReceiver extends BaseBroadcastReceiver {

    /**
     * Volatile so that a thread skipping the lock still sees the flag once another thread has
     * finished injecting.
     */
    private volatile boolean injected = false;
    private final Object injectLock = new Object();

    protected void injectOnce(Context context) {
        if (!injected) {
            synchronized (injectLock) {
                if (!injected) {
                    ((FileDownloadReceiverComponent)
                            BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver(UnsafeCasts.<FileDownloadReceiver>unsafeCast(this));
                    // Set only after injectReceiver returns, so if injection throws, the flag
                    // stays false and the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before the parent's handling, so injected fields are set by the time it
        // runs.
        injectOnce(context);
        super.onReceive(context, intent);
    }
}
