/*
 * Connects a BaseListFragment subclass to Hilt. On attach it wraps the host context in a
 * fragment-component context and injects ProfileSettingsFragment once, through the component of a
 * FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater hand out
 * that wrapped context, so views and lookups go through the component, and the view-model factory
 * is replaced by Hilt's fragment factory. The component manager is created under a lock, while
 * componentContext and the injected flag are each set once per instance and never reset.
 */
package com.melvonex.app.features.profile.edit;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewHolder;

import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Generated Hilt superclass for ProfileSettingsFragment and its subclasses. */
public abstract class Hilt_ProfileSettingsFragment<VH extends BaseViewHolder, O> extends BaseListFragment<VH, O> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach. Once set it is kept for the life of the instance, which is
   * why onAttach(Activity) rejects attaching to a different activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile is needed so that a thread skipping the lock in componentManager() sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable so subclasses can supply their own manager. componentManager() calls it at most
   * once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is used instead of this.getContext() because the override below would
      // return the wrapper itself or null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and returning null keeps a stale wrapper from
    // leaking. When the flag disables this fix, the wrapper kept from the earlier attach is
    // returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
    // built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On a second attach, the wrapper's activity must be the same one passed now, otherwise the
    // check fails with this message.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext makes views inflated through this inflater see the component-aware wrapper
    // instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // Both onAttach overloads can run for one attach, and this flag keeps the fields from being
    // injected twice. The cast assumes this instance is a ProfileSettingsFragment.
    if (!injected) {
      injected = true;
      ((ProfileSettingsFragment_GeneratedInjector) generatedComponent()).injectProfileSettingsFragment(UnsafeCasts.<ProfileSettingsFragment>unsafeCast(this));
    }
  }
}
