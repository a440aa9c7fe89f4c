package com.melvonex.app.commons

/**
 * Body of the legacy bazaar payment-info request (AppApi.getPaymentInfo).
 */
class PaymentInfoResult(val paymentinfo: PaymentInfo?)
