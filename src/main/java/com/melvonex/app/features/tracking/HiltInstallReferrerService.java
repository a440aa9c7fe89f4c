/*
 * Gives InstallReferrerService its Hilt service component and injects its members once, in
 * onCreate, before the IntentService setup runs. The component manager is created lazily under a
 * lock, and inject casts its component to InstallReferrerServiceComponent.
 */
package com.melvonex.app.features.tracking;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.tracking.InstallReferrerServiceComponent;

public abstract class HiltInstallReferrerService extends IntentService implements GeneratedComponentManagerHolder {
    // Base of InstallReferrerService that injects it before onCreate runs.
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The name is passed to IntentService, which uses it to name its worker thread.
     */
    HiltInstallReferrerService(String name) {
        super(name);
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means members are set before IntentService starts its
        // worker thread and before any intent is handled.
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((InstallReferrerServiceComponent) generatedComponent())
                    .injectInstallReferrerService(UnsafeCasts.unsafeCast(this));
        }
    }
}
