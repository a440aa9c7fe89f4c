/*
 * Attaches VitrineFragment, a list fragment, to Hilt's fragment component. On attach it wraps the
 * host context through FragmentComponentManager, notes whether the getContext fix is disabled, and
 * injects once through VitrineFragmentComponent. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around a wrapper. The view-model factory is Hilt's
 * fragment factory delegating to the superclass one.
 */
package com.melvonex.app.features.vitrine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import dagger.hilt.internal.UnsafeCasts;

import app.ui.base.BaseViewHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltVitrineFragment<VH extends BaseViewHolder, O> extends BaseListFragment<VH, O> implements GeneratedComponentManagerHolder {
    // Base of VitrineFragment that injects it when it is attached.
    private ContextWrapper componentContext;

    /**
     * When set, {@link #getContext()} returns the component context even if the fragment has no
     * host context.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Both onAttach overrides and getContext call this. Only the first call, made while there is
     * no wrapper yet, builds the wrapper and reads the flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    /**
     * Creates a new component manager.
     * This method can be overridden to change the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so with no host context this returns null.
        // Once the flag is true, the wrapper already exists and is returned even without a host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VitrineFragmentComponent) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment use a wrapper built from the inflater, so their views
        // see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both componentManager and generatedComponent go through here. Double-checked locking on the
     * volatile field yields a single manager.
     */
    public final FragmentComponentManager componentManagerInstance() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when an earlier attach left a wrapper for a different activity, because the
        // wrapper is never rebuilt for a new host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        // When both onAttach overrides run, the null check and the injected flag turn the second
        // pass into a no-op.
        inject();
    }
}
