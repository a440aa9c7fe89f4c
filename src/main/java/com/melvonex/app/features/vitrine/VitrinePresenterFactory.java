/*
 * Builds a new VitrinePresenter with its no-argument constructor on every call to create.
 */
package com.melvonex.app.features.vitrine;

import dagger.internal.Factory;

public abstract class VitrinePresenterFactory implements Factory {

    public static VitrinePresenter create() {
        return new VitrinePresenter();
    }
}
