/*
 * Asks the repository to refresh, passing a new Any on each call so repeated calls stay distinct.
 */
package domain.purchase

import javax.inject.Inject
import purchase.PurchaseRefreshRepository

// Trigger to emit refresh event
class PurchaseRefreshTrigger @Inject constructor(private val purchaseRefreshRepository: PurchaseRefreshRepository) {
    fun refresh() {
        purchaseRefreshRepository.refresh(Any())
    }
}
