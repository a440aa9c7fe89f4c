/*
 * Implements BillingGateway with empty bodies, so every call does nothing. isReady always returns
 * false, and handleActivityResult keeps the interface default of false. The only side effect is a
 * log line written at construction.
 */
package com.melvonex.app.features.purchase

import android.content.Intent
import javax.inject.Inject
import logging.Logger

class BillingHandler @Inject constructor() : BillingGateway {
    init {
        Logger.log("BillingHandler Televika")
    }

    override fun initialize(rsaKey: String, billingPackageName: String, billingAction: String) {
        // No-op for Televika flavor
    }

    override fun launchPurchaseFlow(productId: String?) {
        // No-op for Televika flavor
    }

    override fun isReady(): Boolean {
        // Billing is disabled in Televika flavor
        return false
    }

    override fun queryPurchase(productId: String?) {
        // No-op for Televika flavor
    }

    override fun consume(productId: String?, pendingSku: String?) {
        // No-op for Televika flavor
    }

    override fun release() {
        // No-op for Televika flavor
    }
}
