/*
 * Models purchase-screen events as a sealed hierarchy whose Log branch carries a log level and can
 * flatten its fields into a string map. Each Log subtype picks its LogLevel in its superclass
 * call. Some levels are fixed, and others depend on a result flag. Each subtype overrides
 * createParamsMap to emit keys of the form data[name]. Callers build an event, then read logLevel
 * and createParamsMap, and instances hold no mutable state. @Keep keeps these classes and their
 * names from being removed or renamed by code shrinking.
 */
package com.melvonex.app.features.purchase

import android.net.Uri
import androidx.annotation.Keep
import com.talbevio.network.features.logging.LogLevel

@Keep
sealed class PurchaseViewIntent {

    /**
     * The base returns an empty map, so field-less events such as the object subtypes add no
     * parameters. Subtypes with nullable data fall back to this when their data is null.
     */
    open fun createParamsMap(): Map<String, String> {
        return mapOf()
    }

    @Keep
    sealed class Log(val logLevel: LogLevel) : PurchaseViewIntent() {

        @Keep
        data class BillingInitialized(val mIsBillingInitialized: Boolean) :
            Log(defaultLogLevel) {
            override fun createParamsMap(): Map<String, String> {
                return mapOf("data[mIsBillingInitialized]" to "$mIsBillingInitialized")
            }
        }

        @Keep
        object ActivityDestroyed : Log(LogLevel.DEBUG)

        @Keep
        object BillingServiceNotCreatedMissingRsaKey : Log(LogLevel.ERROR)

        @Keep
        data class BillingServiceCreated(val rsaKey: String) : Log(LogLevel.DEBUG) {
            override fun createParamsMap(): Map<String, String> {
                return mapOf("data[rsaKey]" to rsaKey)
            }
        }

        @Keep
        object BillingServiceNotAvailable : Log(LogLevel.DEBUG)

        @Keep
        data class BillingInitFailed(val throwable: Throwable? = null) : Log(LogLevel.ERROR) {

            /**
             * With a throwable, the map holds one entry: the full stack trace as text. With null,
             * which is the default, it falls back to the empty base map.
             */
            override fun createParamsMap(): Map<String, String> {
                return throwable?.let {
                    mapOf("data[throwable]" to it.stackTraceToString())
                } ?: super.createParamsMap()
            }
        }

        @Keep
        data class ActivityCreated(val data: Uri?) : Log(LogLevel.DEBUG) {
            override fun createParamsMap(): Map<String, String> {
                // A null uri gives an empty map. Otherwise each path segment is keyed by its
                // index, followed by the whole uri. For example, a uri with path /a/b yields
                // data[0]=a, data[1]=b, and data[uri] holding the full uri string.
                return data?.let {
                    buildMap {
                        data.pathSegments?.forEachIndexed { i, v ->
                            put("data[$i]", v)
                        }
                        put("data[uri]", data.toString())
                    }
                } ?: super.createParamsMap()
            }
        }

        @Keep
        data class OnPurchaseResult(
            val productId: String?,
            val purchaseResult: Boolean?,
            val token: String?,
            val isBillingInitialized: Boolean?,
        ) : Log(if (purchaseResult == true) defaultLogLevel else LogLevel.ALERT) {

            override fun createParamsMap(): Map<String, String> {
                // Only non-null fields are put, so the map holds between zero and four entries.
                // Absent values are left out rather than written as "null".
                return buildMap {
                    productId?.let { put("data[productId]", productId) }
                    purchaseResult?.let { put("data[purchaseResult]", purchaseResult.toString()) }
                    token?.let { put("data[token]", token) }
                    isBillingInitialized?.let {
                        put(
                            "data[isBillingInitialized]",
                            isBillingInitialized.toString(),
                        )
                    }
                }
            }
        }

        @Keep
        data class OnActivityResult(
            val billingHasHandledActivityResult: Boolean?,
            val requestCode: Int,
            val resultCode: Int,
            val data: Uri?,
        ) : Log(LogLevel.DEBUG) {
            override fun createParamsMap(): Map<String, String> {
                // String templates render null values as the text "null", so all four keys are
                // always present. A null billingHasHandledActivityResult or data shows up as
                // "null".
                return mapOf(
                    "data[billingResult]" to "$billingHasHandledActivityResult",
                    "data[requestCode]" to requestCode.toString(),
                    "data[resultCode]" to resultCode.toString(),
                    "data[data]" to "$data",
                )
            }
        }

        @Keep
        object OnProductHistoryRestored : Log(LogLevel.DEBUG)

        @Keep
        object PaymentInfoLoadFailedInvalidResponse : Log(LogLevel.ERROR)

        @Keep
        data class PaymentInfoLoadedFailed(
            val message: String? = null,
            val throwable: Throwable? = null,
        ) :
            Log(LogLevel.ERROR) {
            override fun createParamsMap(): Map<String, String> {
                // Each argument is added only when non-null. Constructing this with both defaults
                // gives an empty map, even though the level is still ERROR.
                return buildMap {
                    message?.let { put("data[message]", message) }
                    throwable?.let { put("data[throwable]", throwable.stackTraceToString()) }
                }
            }
        }

        @Keep
        data class PendingConsumeResult(
            val productId: String?,
            val isSuccess: Boolean?,
            val isBillingInitialized: Boolean?,
        ) : Log(if (isSuccess == true) defaultLogLevel else LogLevel.ALERT) {
            override fun createParamsMap(): Map<String, String> {
                // Unlike OnPurchaseResult, null fields are not skipped here. They appear as the
                // text "null", so all three keys are always present.
                return mapOf(
                    "data[productId]" to "$productId",
                    "data[isSuccess]" to "$isSuccess",
                    "data[isBillingInitialized]" to "$isBillingInitialized",
                )
            }
        }

        @Keep
        data class ConsumeResult(
            val isSuccess: Boolean?,
            val isBillingInitialized: Boolean?,
        ) : Log(if (isSuccess == true) defaultLogLevel else LogLevel.ALERT) {
            override fun createParamsMap(): Map<String, String> {
                // Both keys are always present, and a null flag is rendered as "null".
                return mapOf(
                    "data[isSuccess]" to "$isSuccess",
                    "data[isBillingInitialized]" to "$isBillingInitialized",
                )
            }
        }

        @Keep
        data class OnSubscribeResult(
            val productId: String?,
            val subscribeResult: Boolean?,
            val isBillingInitialized: Boolean?,
        ) : Log(if (subscribeResult == true) LogLevel.DEBUG else LogLevel.ALERT) {
            override fun createParamsMap(): Map<String, String> {
                return mapOf(
                    "data[productId]" to "$productId",
                    "data[subscribeResult]" to "$subscribeResult",
                    "data[isBillingInitialized]" to "$isBillingInitialized",
                )
            }
        }

        @Keep
        data class OnProductPurchased(
            val productId: String,
            val token: String,
            val details: String,
        ) : Log(defaultLogLevel) {
            override fun createParamsMap(): Map<String, String> {
                // All three fields are non-null, so these three entries are always present exactly
                // as given.
                return mapOf(
                    "data[productId]" to productId,
                    "data[token]" to token,
                    "data[details]" to details,
                )
            }
        }

        @Keep
        data class OnBillingError(
            val errorCode: Int,
            val throwable: Throwable?,
            val token: String?,
        ) : Log(LogLevel.ERROR) {
            override fun createParamsMap(): Map<String, String> {
                // The error code is always put, while throwable and token are added only when
                // non-null. A call with only an error code therefore yields a single entry.
                return buildMap {
                    put("data:[errorCode]", errorCode.toString())
                    throwable?.let { put("data[throwable]", throwable.stackTraceToString()) }
                    token?.let { put("data[token]", token) }
                }
            }
        }

        @Keep
        data class PurchaseFlowStarted(
            val productId: String?,
            val isSubscribe: Boolean,
            val mIsBillingInitialized: Boolean,
            val hasPendingConsume: Boolean,
            val pendingSku: String,
        ) : Log(LogLevel.DEBUG) {
            override fun createParamsMap(): Map<String, String> {
                // A null productId renders as "null". pendingSku is non-null and goes in
                // unchanged, so all five keys are always present.
                return mapOf(
                    "data[productId]" to "$productId",
                    "data[isSubscribe]" to "${isSubscribe}",
                    "data[mIsBillingInitialized]" to "$mIsBillingInitialized",
                    "data[hasPendingConsume]" to "$hasPendingConsume",
                    "data[pendingSku]" to pendingSku,
                )
            }
        }

        @Keep
        data class PurchaseRecoveryStarted(
            val iapInfo: String,
            val iapToken: String,
            val resultUrl: String,
        ) : Log(LogLevel.DEBUG) {
            override fun createParamsMap(): Map<String, String> {
                // All three values are non-null strings and are put in unchanged.
                return mapOf(
                    "data[iapInfo]" to iapInfo,
                    "data[iapToken]" to iapToken,
                    "data[resultUrl]" to resultUrl,
                )
            }
        }

        @Keep
        data class PaymentResultCompleted(
            val message: String,
            val productId: String?,
        ) : Log(defaultLogLevel) {
            override fun createParamsMap(): Map<String, String> {
                // The message goes in as given, and a missing productId becomes the text "null".
                return mapOf(
                    "data[message]" to message,
                    "data[productId]" to "$productId",
                )
            }
        }

        @Keep
        data class SendPaymentResultFailed(
            val message: String,
        ) : Log(LogLevel.ERROR) {
            override fun createParamsMap(): Map<String, String> {
                // The map always holds this one entry, regardless of the message content.
                return mapOf(
                    "data[message]" to message,
                )
            }
        }

        @Keep
        data class SendPaymentResultFailedFromServer(
            val exceptionMessage: String,
            val iapInfo: String,
            val token: String,
            val paymentResultUrl: String,
        ) : Log(LogLevel.ERROR) {
            override fun createParamsMap(): Map<String, String> {
                // The exception message is stored under the key data[exception] rather than under
                // its property name. The other three keys match their property names.
                return mapOf(
                    "data[exception]" to exceptionMessage,
                    "data[iapInfo]" to iapInfo,
                    "data[token]" to token,
                    "data[paymentResultUrl]" to paymentResultUrl,
                )
            }
        }

    }
}
