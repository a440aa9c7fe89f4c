/*
 * Base for FilterListFragment that connects a BaseListFragment to Dagger Hilt. On attach it builds
 * a component-aware context wrapper once. It then injects FilterListFragment's members a single
 * time through the fragment component, cast to FilterListFragment_GeneratedInjector. getContext()
 * and the layout inflater both hand out wrapped contexts, and a lazily built
 * FragmentComponentManager backs generatedComponent() and injection.
 */
package com.melvonex.app.features.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import annotation.CallSuper;
import annotation.MainThread;

import component.ComponentManager;
import app.component.GeneratedComponentHolder;
import app.component.Objects2;
import app.component.Preconditions2;

import app.ui.base.BaseViewHolder;

import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.FragmentContextFlags;

public abstract class Hilt_FilterListFragment<VH extends BaseViewHolder, O> extends BaseListFragment<VH, O> implements
        GeneratedComponentHolder {
    /**
     * Built once and then reused; getContext() returns this instead of the raw host context.
     */
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManager;

    /**
     * Read when the wrapper is built; it decides whether getContext() may still return the wrapper
     * after the host context is gone.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initializeComponentContext() {
        // The null check makes this idempotent, so both onAttach overloads and getContext() can
        // call it, and the first host context wins.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so a missing host context yields null; once a
        // wrapper exists and the flag is set, the old wrapper comes back even without a host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject(), so any getContext() call during injection already
        // returns it.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around this fragment, not only the
        // activity.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerImpl().generatedComponent();
    }

    public final FragmentComponentManager componentManagerImpl() {
        // Double-checked locking on the volatile field, so concurrent callers share one manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ComponentManager componentManager(){return componentManagerImpl();}

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Re-attaching is allowed only to the activity the existing wrapper belongs to; a
        // different activity fails this check rather than keeping a stale wrapper.
        Preconditions2.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // When both onAttach overloads run, the flag makes the second call skip injection; the
        // cast requires the concrete class to be FilterListFragment.
        if (!this.injected) {
            this.injected = true;
            FilterListFragment_GeneratedInjector injector = (FilterListFragment_GeneratedInjector) this.generatedComponent();
            FilterListFragment fragment = (FilterListFragment) Objects2.identity(this);
            injector.injectFilterListFragment(fragment);
        }
    }
}
