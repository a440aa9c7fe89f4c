/*
 * Base for FilterActivity that connects it to Dagger Hilt. The constructor registers a
 * context-available listener, and when that listener fires, inject() casts the activity component
 * to FilterActivity_GeneratedInjector and fills FilterActivity's fields exactly once. An
 * ActivityComponentManager is built lazily and shared by generatedComponent(), inject() and the
 * saved-state holder setup. That holder is set up in onCreate and cleared in onDestroy.
 */
package com.melvonex.app.features.filter;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import annotation.CallSuper;

import component.ComponentManager;
import app.component.GeneratedComponentHolder;
import app.component.Objects2;

import com.melvonex.app.ui.activities.BaseThemedActivity;

import contextaware.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_FilterActivity extends BaseThemedActivity implements
        GeneratedComponentHolder {
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so the double-checked locking in componentManagerImpl() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    Hilt_FilterActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {

        // Injection waits for the context-available callback instead of running in the
        // constructor; the injected flag stops a repeat callback from injecting twice.
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FilterActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        Application application = this.getApplication();
        // The holder is set up only when the Application is a ComponentManager; otherwise the
        // field stays null and onDestroy skips it.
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

    /**
     * The unlocked read skips the lock once the manager exists, and the second check inside the
     * lock stops two racing threads from each creating one.
     */
    public final ActivityComponentManager componentManagerImpl() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts require the concrete subclass to be FilterActivity; any other subclass
            // would fail with ClassCastException here.
            FilterActivity_GeneratedInjector injector = (FilterActivity_GeneratedInjector) this.generatedComponent();
            FilterActivity activity = (FilterActivity) Objects2.identity(this);
            injector.injectFilterActivity(activity);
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
        // Null whenever onCreate found no ComponentManager Application, so there is nothing to
        // clear.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
