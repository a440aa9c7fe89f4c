package com.melvonex.app.features.vitrine;

/**
 * Factory that builds a plain presenter; its fields are set afterwards by the members injector.
 */
public abstract class VitrinePresenterFactory implements pa.e_2 {

    public static VitrinePresenter create() {
        return new VitrinePresenter();
    }
}
