package com.melvonex.app.commons

import L.p_2

/**
 * Payment outcome as two plain strings, nested in SendPayResult as payresult.
 */
@p_2
data class SendPayment(val type: String, val value: String)
