/*
 * The value passed to refresh is untyped, and observers receive each one through the Flow as Any.
 */
package purchase

import kotlinx.coroutines.flow.Flow

/** Tells the screens that show paid content that a purchase went through (PurchaseRefreshTrigger sends, RefreshPurchaseUseCase observes). */
interface PurchaseRefreshRepository {
    fun refresh(any: Any)

    fun observeState(): Flow<Any>
}
