/*
 * Installed in the fragment-scoped Hilt component, this entry point exposes one method that fills
 * an AboutFragment's injected fields.
 */
package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AboutFragment.class)
@GeneratedEntryPoint
public interface DetailFragmentComponent {
  void inject(AboutFragment aboutFragment);
}
