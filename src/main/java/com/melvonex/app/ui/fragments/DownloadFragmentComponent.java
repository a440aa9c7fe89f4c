/*
 * Entry point through which the fragment-scoped Hilt component injects a PaymentHistoryFragment;
 * HiltListFragment casts its component to this type before calling inject.
 */
package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PaymentHistoryFragment.class)
@GeneratedEntryPoint
public interface DownloadFragmentComponent {
  void inject(PaymentHistoryFragment paymentHistoryFragment);
}
