/*
 * Connects ProfileActivity to Hilt. The constructor registers a context-available listener, so the
 * activity is injected exactly once, and its fields are set by the time super.onCreate returns in
 * ProfileActivity. After super.onCreate, a SavedStateHandleHolder is taken from the lazily built
 * ActivityComponentManager and given the default creation extras if it is invalid. onDestroy
 * clears the holder. The view-model factory is replaced by Hilt's activity factory.
 */
package com.melvonex.app.features.profile.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.melvonex.app.ui.activities.BaseThemedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated Hilt superclass for ProfileActivity and its subclasses. */
public abstract class Hilt_ProfileActivity extends BaseThemedActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so that it is in place before any lifecycle
   * callback can make the context available.
   */
  Hilt_ProfileActivity() {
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

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking: the volatile field lets later calls skip the lock, and the
    // second null check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the Application is a Hilt component holder. Otherwise
    // savedStateHandleHolder stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it receives this activity's defaults. A
      // holder that is already valid is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications for which initSavedStateHandleHolder never assigned a
    // holder.
    if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // The flag keeps a repeated context-available event from injecting twice. The cast assumes
    // this instance is a ProfileActivity.
    if (!injected) {
      injected = true;
      ((ProfileActivity_GeneratedInjector) generatedComponent()).injectProfileActivity(UnsafeCasts.<ProfileActivity>unsafeCast(this));
    }
  }
}
