/*
 * Hooks ExplorerActivity into Hilt. A context-available listener registered in the constructor
 * calls inject, which passes the concrete activity to ExplorerActivityComponent on its first call
 * only. The ActivityComponentManager is built lazily and shared by generatedComponent, injection
 * and the saved-state holder set up after super.onCreate; onDestroy clears that holder when it was
 * created.
 */
package com.melvonex.app.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ExplorerActivity}; injects it once a context is available.
 */
public abstract class ExplorerBaseActivity extends BaseThemedActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free first read in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so repeated or re-entrant calls return early.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    ExplorerBaseActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Runs inject when the context becomes available during creation, before a subclass
        // continues past super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a GeneratedComponentManager application the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Default extras are applied only when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ActivityComponentManager componentManager() {
        // Double-checked locking lets one thread create the manager while later calls skip the
        // lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached through componentManager only while the field is still null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ExplorerActivityComponent) generatedComponent()).inject((ExplorerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Null when the application was not a GeneratedComponentManager.
            savedStateHandleHolder.clear();
        }
    }
}
