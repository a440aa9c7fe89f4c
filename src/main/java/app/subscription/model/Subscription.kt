/*
 * Display model for one subscription with only non-null strings; price texts are already
 * formatted.
 */
package app.subscription.model

data class Subscription(
    val id: String,
    val title: String,
    val price: Price,
    val discount: Discount,
    val logoUrl: String,
    val qrCodeUrl: String,
    val paymentLink: String
) {
    data class Price(
        val main: String,
        val old: String,
        val currencySymbol: String
    )

    data class Discount(
        val text: String
    )
}
