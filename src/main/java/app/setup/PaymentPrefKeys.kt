/*
 * Names the preference keys for the fields of one pending payment. The storing and recovering
 * sides must call these same functions so that the keys stay in step.
 */
package app.setup

/** Preference keys of a payment whose result could not be sent yet (PurchasePresenter stores it, PurchaseActivity recovers it). */
object PaymentPrefKeys {
    fun pendingPaymentKey() = "payment_pending"

    fun iapInfoKey() = "payment_iap_info"

    fun iapTokenKey() = "payment_iap_token"

    fun resultUrlKey() = "payment_result_url"

    fun originalJsonKey() = "payment_original_json"

    fun signatureKey() = "payment_signature"
}
