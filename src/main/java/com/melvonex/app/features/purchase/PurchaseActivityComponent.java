/*
 * Activity-component entry point whose inject method HiltPurchaseActivity reaches through a cast
 * to fill a PurchaseActivity's fields.
 */
package com.melvonex.app.features.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PurchaseActivity.class)
@GeneratedEntryPoint
public interface PurchaseActivityComponent {
    void inject(PurchaseActivity activity);
}
