/*
 * Exposes the repository's purchase refresh state as this use case's Flow. It takes no parameters
 * and only observes, never refreshing itself.
 */
package domain.purchase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import params.NoParams
import purchase.PurchaseRefreshRepository
import usecase.BaseUseCase

class RefreshPurchaseUseCase @Inject constructor(private val purchaseRefreshRepository: PurchaseRefreshRepository) :
    BaseUseCase<NoParams, Any>() {
    override fun run(params: NoParams): Flow<Any> {
        return purchaseRefreshRepository.observeState()
    }
}
