package com.melvonex.app.features.purchase;

/**
 * Component interface whose inject method fills the fields of PurchaseActivity.
 */
@dagger.hilt.e_2
@ea.a_2
@ga.e_2
public interface PurchaseActivityComponent {
    void inject(PurchaseActivity activity);
}
