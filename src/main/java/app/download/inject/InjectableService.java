package app.download.inject;

import android.app.Service;

import com.melvonex.app.services.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base service that lazily creates a Hilt component manager and performs
 * member injection in {@code onCreate} before the superclass runs.
 */

public abstract class InjectableService extends Service implements GeneratedComponentManager {
    /**
     * Volatile is required for the double-checked locking below; without it another thread could
     * see a reference to a partly built manager.
     */
    private volatile ServiceComponentManager componentManager;

    /**
     * Provides the cached {@link ServiceComponentManager} for this service instance,
     * creating it on first use.
     *
     * @return the component manager of this service
     */

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock keeps two racing threads from each creating a
            // manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Builds a new {@link ServiceComponentManager} for this service.
     *
     * Override this function to customize how the
     * component manager is built.
     */

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /**
     * Returns the generated component held by this service's component manager.
     *
     * @return the generated component for this service
     */

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private final Object lock = new Object();
    /**
     * Not volatile or locked, so injectIfNeeded is expected to be called from one thread, as
     * onCreate is on the main thread.
     */
    private boolean injected = false;

    /**
     * Injects dependencies using Hilt if not already injected.
     * It is called from onCreate() before the superclass implementation runs.
     */

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set first so a repeated call never injects twice; the unchecked cast
            // assumes this instance is a DownloadService.
            injected = true;
            ((DownloadServiceInjector) generatedComponent()).inject((DownloadService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so fields are populated before anything the
        // superclass does can use them.
        injectIfNeeded();
        super.onCreate();
    }
}
