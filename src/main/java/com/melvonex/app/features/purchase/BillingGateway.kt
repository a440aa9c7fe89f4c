/*
 * Defines the billing operations a flavor must supply: set-up with a key and a billing package and
 * action, launching and querying purchases, consuming, and releasing resources. isReady lets
 * callers check availability before starting a flow. handleActivityResult has a default body, so
 * an implementation may leave it out.
 */
package com.melvonex.app.features.purchase

import android.content.Intent

/**
 * Billing operations interface for flavor-safe abstraction.
 * Implemented as no-op in Televika.
 */
interface BillingGateway {
    /**
     * Initialize billing with the given RSA key and packages.
     */
    fun initialize(rsaKey: String, billingPackageName: String, billingAction: String)

    /**
     * Launch a purchase flow for the given product ID.
     */
    fun launchPurchaseFlow(productId: String?)

    /**
     * Check if the billing gateway is ready (initialized and available).
     */
    fun isReady(): Boolean

    /**
     * Handle activity result from purchase flow.
     * Returns true if the result was handled.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // An implementation that does not override this reports every result as unhandled, so the
        // caller has to deal with the result itself.
        return false
    }

    /**
     * Query purchase status.
     */
    fun queryPurchase(productId: String?)

    /**
     * Consume a purchase.
     */
    fun consume(productId: String?, pendingSku: String? = null)

    /**
     * Release billing resources.
     */
    fun release()
}
