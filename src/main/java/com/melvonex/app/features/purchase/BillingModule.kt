/*
 * Binds BillingHandler as the BillingGateway that is injected under the BillingBinding qualifier
 * in the singleton component. Injection points get it only if they carry that qualifier.
 */
package com.melvonex.app.features.purchase

import annotations.BillingBinding
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface BillingModule {
    @Binds
    @BillingBinding
    fun bindBillingHandler(
        handler: com.melvonex.app.features.purchase.BillingHandler,
    ): BillingGateway
}
