/*
 * Gives a BaseListFragment Hilt injection. The first attach builds a context wrapper around the
 * host context and injects the fragment once through DownloadListFragmentComponent, treating it as
 * a DownloadListFragment. getContext and the layout inflater expose that wrapper, and the
 * component manager is made lazily under a lock. It follows HiltLegacyFragmentBaseAlt, but with
 * another component and target fragment.
 */
package com.melvonex.app.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseViewHolder
import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of [DownloadListFragment]: a [BaseListFragment] whose fields are injected through
 * [DownloadListFragmentComponent] on first attach.
 */
abstract class HiltPagedListFragment<VH : BaseViewHolder, O : Any> : BaseListFragment<VH, O>(),
    GeneratedComponentManagerHolder {

    @Volatile
    private var componentManagerInstance: FragmentComponentManager? = null
    /**
     * Guards the first creation of the component manager.
     */
    private val componentLock = Any()
    /**
     * Built on the first attach or getContext call, then reused for the fragment's lifetime.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds whether Hilt's getContext fix is disabled. When false, getContext returns null once
     * the fragment has no base context.
     */
    private var hasHiltContext = false
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        // A repeated attach must come from the activity the wrapper was built from, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper; later attaches keep the first one.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun componentManager(): FragmentComponentManager {
        componentManagerInstance?.let { return it }
        synchronized(componentLock) {
            // Checked again under the lock, so two racing threads still share one manager. Unlike
            // the other Hilt fragment base, there is no overridable hook for creating it.
            return componentManagerInstance ?: FragmentComponentManager(this).also { componentManagerInstance = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getContext(): Context? {
        // After onDetach the base context is null, so this returns null unless the fix is
        // disabled.
        if (super.getContext() == null && !hasHiltContext) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    /**
     * Hilt view models here get their injected dependencies; other view models fall through to the
     * default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context tied to this fragment, so they can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    protected open fun inject() {
        if (!injected) {
            // Marked before the call, so a repeated attach skips injection. The component must be
            // a DownloadListFragmentComponent, and this a DownloadListFragment.
            injected = true
            (generatedComponent() as DownloadListFragmentComponent)
                .inject(UnsafeCasts.unsafeCast<DownloadListFragment>(this))
        }
    }
}
