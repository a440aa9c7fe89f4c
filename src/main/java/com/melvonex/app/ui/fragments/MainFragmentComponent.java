/*
 * Installed in the fragment component so that it can inject a VideoDetailsFragment;
 * HiltFragmentWithContext casts to this type to do so.
 */
package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = VideoDetailsFragment.class)
@GeneratedEntryPoint
public interface MainFragmentComponent {
  void inject(VideoDetailsFragment videoDetailsFragment);
}
