/*
 * Declares the method that Hilt's fragment component implements to set the @Inject members of
 * SeasonsListFragment. @InstallIn places it in FragmentComponent.
 */
package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt entry point that injects the members of SeasonsListFragment; used by HiltGenericListFragment2.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = SeasonsListFragment.class)
@GeneratedEntryPoint
public interface SeasonsListFragmentComponent {
  void inject(SeasonsListFragment seasonsListFragment);
}
