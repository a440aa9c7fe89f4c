/*
 * Attaches WebViewFragment, a plain androidx Fragment, to Hilt's fragment component. Attach builds
 * a context wrapper once through FragmentComponentManager, records whether the getContext fix is
 * disabled, and injects once through WebviewFragmentComponent. The wrapper is what getContext
 * returns and what the cloned layout inflater uses. View models come from Hilt's fragment factory
 * layered over the superclass factory.
 */
package com.melvonex.app.features.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWebviewFragment extends Fragment implements GeneratedComponentManagerHolder {
    // Base of WebViewFragment that injects it when it is attached.
    private ContextWrapper componentContext;

    /**
     * When set, {@link #getContext()} returns the component context even if the fragment has no
     * host context.
     */
    private boolean disableGetContextFix;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Stops a second attach callback from injecting again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltWebviewFragment() {
        super();
    }

    /**
     * The null check makes every call after the first a no-op, so the flag reflects the context
     * present at that first call.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the managed instance of {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Unlocked read first and locked recheck second, so only one manager is created even when
        // threads race.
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
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the flag is false and there is no host, so this returns null. After an
        // attach with the fix disabled, the kept wrapper is returned even with no host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WebviewFragmentComponent) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a component-aware wrapper makes inflated views resolve
        // against the fragment component.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A kept wrapper whose activity is not this one fails the check, so reattaching the
        // fragment to a new activity is rejected.
        Preconditions.checkState(componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }
}
