/*
 * Fragment-component entry point that HiltVitrineFragment casts its component to, so that inject
 * can fill a VitrineFragment.
 */
package com.melvonex.app.features.vitrine;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = VitrineFragment.class)
@GeneratedEntryPoint
public interface VitrineFragmentComponent {
    void inject(VitrineFragment fragment);
}
