/*
 * Base activity that injects NewVideoDetailsActivity through Hilt. The constructor registers a
 * listener that calls inject once a context exists. inject gets the generated component from an
 * ActivityComponentManager that is created lazily under a lock, and casts that component to the
 * generated injector. onCreate then sets up the SavedStateHandleHolder after super.onCreate, and
 * onDestroy clears it.
 */
package com.melvonex.app.features.detail.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.melvonex.app.ui.activities.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewVideoDetailsActivity extends LocaleActivity
    implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a manager published by one thread is fully visible to others that read it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the fields are set at most once, even if inject is called again.
     */
    private boolean injected = false;

    Hilt_NewVideoDetailsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires when the activity receives its context, so injection happens before
        // the code after super.onCreate in a subclass runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // When the application is not a GeneratedComponentManager, the holder stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
            // Only an invalid holder is given the default creation extras; a holder that is
            // already valid keeps its own.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the generated component used by Hilt to inject dependencies
     * into this activity.
     */
    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the default view model factory wrapped by Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Return early on repeat calls. The flag is set before the injector runs, so a second call
        // made during injection also returns.
        if (injected) return;

        injected = true;
        ((NewVideoDetailsActivity_GeneratedInjector) generatedComponent())
                .injectNewVideoDetailsActivity((NewVideoDetailsActivity) UnsafeCasts
                        .unsafeCast(this));
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has run inject.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public final ActivityComponentManager componentManagerInternal() {
        // Double-checked locking: the first check avoids taking the lock once the manager exists,
        // and the second check stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
