package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface DetailFragmentComponent {
  void inject(AboutFragment aboutFragment);
}
