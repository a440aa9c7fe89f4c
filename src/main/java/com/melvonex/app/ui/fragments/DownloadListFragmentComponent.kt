/*
 * Hilt entry point in the fragment component; HiltPagedListFragment casts its component to this to
 * inject a DownloadListFragment's fields.
 */
package com.melvonex.app.ui.fragments

import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.codegen.OriginatingElement
import dagger.hilt.internal.GeneratedEntryPoint

/**
 * Hilt entry point that injects the members of [DownloadListFragment]; used by [HiltPagedListFragment].
 */
@InstallIn(FragmentComponent::class)
@OriginatingElement(topLevelClass = DownloadListFragment::class)
@GeneratedEntryPoint
interface DownloadListFragmentComponent {
    fun inject(downloadListFragment: DownloadListFragment)
}
