/*
 * Generic list base over BaseListFragment<VH, O> that adds Hilt injection. Attaching wraps the
 * host context a single time, then injects through a lazily made FragmentComponentManager at most
 * once per instance. getContext returns the wrapper, and the layout inflater is cloned onto it.
 * Injection casts the component to SeasonsListFragmentComponent and this object to
 * SeasonsListFragment, so the concrete instance must be a SeasonsListFragment.
 */
package com.melvonex.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.base.BaseViewHolder;

public abstract class HiltGenericListFragment2<VH extends BaseViewHolder, O> extends BaseListFragment<VH, O> implements GeneratedComponentManagerHolder {
  // Marked volatile as we definitely read it twice without the lock when it is non-null.
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;
  /**
   * When true, getContext goes on returning the wrapper after the fragment itself has lost its
   * context.
   */
  private boolean hasHiltContext;
  private boolean injected = false;

  @Override
  public void onAttach(Context contextUnwrapped) {
    super.onAttach(contextUnwrapped);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activityUnwrapped) {
    super.onAttach(activityUnwrapped);
    // Guards against reattaching to another Activity: once a wrapper exists, its Activity must
    // match the argument, or checkState throws.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activityUnwrapped,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
    }
  
  /**
   * Checked once without the lock and again inside it, so at most one manager is created and later
   * calls avoid locking.
   */
  public FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If the fragment has no context of its own and hasHiltContext is false, the result is null;
    // in every other case the wrapper is built if missing and returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the default factory from the superclass chain.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // Marked before calling into the component, so a nested inject call returns without
      // injecting again.
      injected = true;
      ((SeasonsListFragmentComponent) generatedComponent()).inject((SeasonsListFragment) UnsafeCasts.unsafeCast(this)
      );
    }
  }
}
