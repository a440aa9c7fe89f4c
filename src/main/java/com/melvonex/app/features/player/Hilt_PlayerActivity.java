/*
 * Base for PlayerActivity that connects a PlayerActivity2 to Dagger Hilt. A context-available
 * listener registered in the constructor triggers inject(), which casts the activity component to
 * PlayerActivity_GeneratedInjector and injects PlayerActivity once. An ActivityComponentManager is
 * created lazily and shared by generatedComponent(), inject() and the saved-state holder setup.
 * That holder is prepared after super.onCreate and cleared in onDestroy.
 */
package com.melvonex.app.features.player;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import annotation.CallSuper;

import component.ComponentManager;
import app.component.GeneratedComponentHolder;
import app.component.Objects2;

import com.melvonex.app.core.platform.PlayerActivity2;

import contextaware.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_PlayerActivity extends PlayerActivity2 implements GeneratedComponentHolder {
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so a manager set inside the synchronized block is seen fully built by threads that
     * skip the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    Hilt_PlayerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {

        // Injection is deferred to the context callback rather than the constructor; the injected
        // flag makes repeat callbacks no-ops.
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PlayerActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        Application application = this.getApplication();
        // The holder is only set up when the Application is a ComponentManager; otherwise it stays
        // null through onDestroy.
        if (application instanceof ComponentManager) {
            this.savedStateHandleHolder = this.componentManagerImpl().b();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerImpl().generatedComponent();
    }

    public final ActivityComponentManager componentManagerImpl() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // keeps racing threads from creating two.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ComponentManager componentManager(){return componentManagerImpl();}

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the base for the Hilt-aware view-model factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast to PlayerActivity means only that class can extend this base without a
            // ClassCastException.
            PlayerActivity_GeneratedInjector injector = (PlayerActivity_GeneratedInjector) this.generatedComponent();
            PlayerActivity activity = (PlayerActivity) Objects2.identity(this);
            injector.injectPlayerActivity(activity);
        }
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate never created a holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
