/*
 * Wires Hilt into HomeTabsFragment. On attach it builds a Hilt context wrapper once and injects
 * the fragment a single time through TrackedFragmentComponent. getContext and the layout inflater
 * hand out that wrapper, so views and lookups inside the fragment reach its component. The
 * component manager is created lazily, at most once, and view models come through Hilt's fragment
 * factory.
 */
package com.melvonex.app.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of [HomeTabsFragment]; injects it through [TrackedFragmentComponent] when it is first
 * attached.
 */
abstract class HiltLegacyFragmentBaseAlt : Fragment(), GeneratedComponentManagerHolder {
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Lock for the one-time creation of the component manager.
     */
    private val componentManagerLock = Any()

    /** Created once, on the first attach or getContext call. */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Read once from the Hilt flag when the wrapper is built. While it is false, getContext
     * returns null whenever the fragment itself has no context.
     */
    private var disableGetContextFix = false
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach gives the fragment its base context, which the wrapper is built from
        // before injection.
        initializeComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A second attach must be to the activity the wrapper was built from.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (contextWrapper == null) {
            // Built from the base context; every later attach reuses it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Once the fragment has no base context this returns null, unless the fix is disabled, in
        // which case the old wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment see the Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager {
        // Double-checked: the manager is created once per fragment.
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            // Second check under the lock, so a thread that lost the race returns the manager the
            // winner stored.
            return componentManager ?: createComponentManager().also { componentManager = it }
        }
    }

    /**
     * Subclasses may supply another manager; this is called at most once per fragment.
     */
    protected open fun createComponentManager(): FragmentComponentManager = FragmentComponentManager(this)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hilt view models in this fragment get their injected dependencies; others fall through to
     * the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    protected open fun inject() {
        if (!injected) {
            // Marked before injecting, so a repeated attach skips it. The cast requires this to be
            // a HomeTabsFragment.
            injected = true
            (generatedComponent() as TrackedFragmentComponent).inject(UnsafeCasts.unsafeCast<HomeTabsFragment>(this))
        }
    }
}
