/*
 * Fragment-component entry point tied to VitrineFragment. It declares no methods, so it exposes no
 * bindings.
 */
package com.melvonex.app.features.vitrine;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = VitrineFragment.class)
@GeneratedEntryPoint
public interface VitrineEntryPoint {
}
