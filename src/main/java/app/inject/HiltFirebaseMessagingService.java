/*
 * Messaging service base that injects itself through Hilt when created. onCreate injects before
 * calling super.onCreate, so fields are set before any service logic runs. The component manager
 * is created lazily once under a lock and supplies the generated component, which is cast to
 * FirebaseMessagingServiceEntryPoint to inject this service as AppFirebaseMessagingService.
 */
package app.inject;

import app.component.ObjectComponentHolder;
import app.component.Objects2;

import com.melvonex.app.features.notification.fcm.AppFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base class that provides Hilt injection for a
 * {@link com.google.firebase.messaging.FirebaseMessagingService}
 */
public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService
        implements ObjectComponentHolder {

    /**
     * Volatile with componentLock for double-checked creation, so every thread sees one manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Must precede super.onCreate so subclass fields are ready when the service starts
        // handling work.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; getComponentManager calls it at most once.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /**
     * Injects this service once, through its generated component.
     */
    protected void inject() {
        // The flag is set before the call, so if injection throws it stays set and is not retried.
        if (!injected) {
            injected = true;
            ((FirebaseMessagingServiceEntryPoint) generatedComponent())
                    .injectService((AppFirebaseMessagingService) Objects2.unsafeCast(this));
        }
    }
}
