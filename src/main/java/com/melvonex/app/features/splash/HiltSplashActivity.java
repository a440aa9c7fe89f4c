/*
 * Connects SplashActivity to Hilt's activity component on top of BaseThemedActivity. A
 * context-available listener added in the constructor triggers a single injection through
 * SplashActivityComponent, using a component manager built lazily under a lock. onCreate gets the
 * saved-state handle holder from that manager and gives it the default view-model creation extras
 * when it reports invalid. onDestroy clears the holder, and the view-model factory is Hilt's
 * activity factory delegating to the superclass one.
 */
package com.melvonex.app.features.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melvonex.app.ui.activities.BaseThemedActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSplashActivity extends BaseThemedActivity implements GeneratedComponentManagerHolder {
    // Base of SplashActivity that injects it once a context is available.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the component's inject call, so any later call to inject returns at once.
     */
    private boolean injected = false;

    /**
     * Only subclasses in the same package can call this. The listener added here fires when the
     * activity first gets a context.
     */
    HiltSplashActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application implements GeneratedComponentManager; otherwise it stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the managed instance of {@link dagger.hilt.android.internal.managers.ActivityComponentManager}.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked creation: only the first caller to pass the locked recheck calls
        // createComponentManager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates a new component manager. This method can be overridden to change the component manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The component is cast to SplashActivityComponent and this is cast to SplashActivity, so both
     * casts must hold for injection to succeed.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivityComponent) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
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
            savedStateHandleHolder.clear();
        }
    }
}
