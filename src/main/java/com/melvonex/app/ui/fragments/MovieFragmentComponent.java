/*
 * Installed in the fragment-scoped Hilt component, this entry point exposes one method that fills
 * a CommentsFragment's injected fields.
 */
package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CommentsFragment.class)
@GeneratedEntryPoint
public interface MovieFragmentComponent {
  void inject(CommentsFragment commentsFragment);
}
