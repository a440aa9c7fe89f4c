/*
 * Entry point installed in the fragment component, giving a single method that injects an
 * AlbumItemFragment's fields.
 */
package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AlbumItemFragment.class)
@GeneratedEntryPoint
public interface ProfileFragmentComponent {
  void inject(AlbumItemFragment albumItemFragment);
}
