package com.melvonex.android.core.utils.exceptions

/** The content needs a subscription the user does not have. */
class PaymentException : Exception()
