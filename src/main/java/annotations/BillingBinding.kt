package annotations

import javax.inject.Qualifier

/** Qualifies the BillingGateway that BillingModule binds. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BillingBinding
