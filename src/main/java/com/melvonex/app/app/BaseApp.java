/*
 * An application base class that builds the app's singleton Dagger component on demand and injects
 * the App during onCreate. The component manager holds a supplier that builds the component with
 * an ApplicationContextModule wrapping this application. generatedComponent delegates to that
 * manager, and inject casts its result to AppComponent.
 */
package com.melvonex.app.app;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApp extends EntryPointApplication implements GeneratedComponentManagerHolder {
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager;
    /**
     * Records whether injection has already run.
     */
    private boolean injected;

    public BaseApp() {
        this.injected = false;
        this.componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                new dagger.hilt.android.internal.managers.ComponentSupplier() {
                    @Override
                    public Object get() {
                        return DaggerApp_HiltComponents_SingletonC.builder()
                                .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApp.this))
                                .build();
                    }
                });
    }

    public dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    protected void inject() {
        // The flag makes inject run only once, so any later call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((AppComponent) generatedComponent())
                    .inject((App) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the members are already set when the superclass
        // startup code runs.
        inject();
        super.onCreate();
    }
}
