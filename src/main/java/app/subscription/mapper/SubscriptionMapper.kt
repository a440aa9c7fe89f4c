/*
 * Converts network subscription records into display models in the same order, turning every
 * missing field into an empty string and formatting both prices as amount then currency symbol.
 */
package app.subscription.mapper

import app.core.mapper.ListMapper
import app.subscription.model.Subscription
import com.talbevio.network.features.subscription.NetworkSubscription
import javax.inject.Inject

class SubscriptionMapper @Inject constructor():
    ListMapper<NetworkSubscription, Subscription> {

    override fun map(input: List<NetworkSubscription>): List<Subscription> {
        return input.map {
            // Read once so the three price fields below share one object; a null price leaves
            // main, old and currency symbol all empty.
            val price = it.price
            Subscription(
                id = it.id.orEmpty(),
                title = it.title?.main.orEmpty(),
                price = Subscription.Price(
                    main = formatPrice(price?.main, price?.currencySymbol).orEmpty(),
                    old = formatPrice(price?.old, price?.currencySymbol).orEmpty(),
                    currencySymbol = price?.currencySymbol.orEmpty()
                ),
                discount = Subscription.Discount(
                    text = it.discount?.text.orEmpty()
                ),
                logoUrl = it.logoUrl.orEmpty(),
                qrCodeUrl = it.qrCodeUrl.orEmpty(),
                paymentLink = it.paymentLink.orEmpty()
            )
        }
    }

    // Amount followed by the currency symbol; null for a missing or zero amount.
    private fun formatPrice(integer: Int?,prefix:String?): String? {
        // Zero counts as missing, so an old price of 0 becomes an empty string after orEmpty in
        // map, while 499 with symbol "€" gives "499 €".
        return if (integer != null && integer != 0) {
            "$integer $prefix"
        } else null
    }
}
