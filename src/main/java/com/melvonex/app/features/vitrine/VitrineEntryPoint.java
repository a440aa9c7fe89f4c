package com.melvonex.app.features.vitrine;

/**
 * Entry-point interface with no methods of its own.
 */
@dagger.hilt.e_2
@ea.a_2
@ga.e_2
public interface VitrineEntryPoint {
}
