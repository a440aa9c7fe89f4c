package com.melvonex.app.features.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component interface whose inject method fills the fields of PurchaseActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PurchaseActivityComponent {
    void inject(PurchaseActivity activity);
}
