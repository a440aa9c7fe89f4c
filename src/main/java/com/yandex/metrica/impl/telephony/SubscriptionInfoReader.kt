/*
 * Reads the device's active SIM subscriptions through SubscriptionManager and maps each one to a
 * SimInfo holding MCC, MNC, data-roaming flag and carrier name. On API 29 and above, MCC and MNC
 * come through SubscriptionCompat; on older levels they come from SubscriptionInfo's own getters.
 * When the service call yields null, an empty list is returned instead.
 */
package com.yandex.metrica.impl.telephony

import android.annotation.TargetApi
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(23)
@DoNotInline
object SubscriptionInfoReader {
    @JvmStatic
    fun loadActiveSubscriptions(context: Context): List<SimInfo> {
        val activeSubscriptions = SystemServices.callSystemService(
            { manager: SubscriptionManager -> manager.activeSubscriptionInfoList }, context, "telephony_subscription_service", "getting active subcription info list", "SubscriptionManager"
        ) as List<SubscriptionInfo>?
        return if (activeSubscriptions != null) {
            activeSubscriptions.map { subscription ->
                val mcc = if (SystemServices.isApiAtLeast(29)) {
                    SubscriptionCompat.getMcc(subscription)
                } else {
                    subscription.mcc
                }
                val mnc = if (SystemServices.isApiAtLeast(29)) {
                    SubscriptionCompat.getMnc(subscription)
                } else {
                    subscription.mnc
                }

                // Roaming counts as true only for DATA_ROAMING_ENABLE; any other value maps to
                // false.
                val isDataRoaming = subscription.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE

                // A missing carrier name stays null rather than becoming the string "null".
                val carrierName = subscription.carrierName?.toString()
                SimInfo(mcc, mnc, isDataRoaming, carrierName)
            }
        } else {
            emptyList()
        }
    }
}
