/*
 * Receives a broadcast with a "referrer" string extra. It stores that value on DeviceInfo and
 * refreshes the user agent, then passes the same value on to InstallReferrerService.
 */
package com.melvonex.app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melvonex.app.features.tracking.InstallReferrerService
import logging.Logger
import app.device.DeviceInfo

class CampaignTrackingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.tree.tag("EventTracker")
            .debug("CampaignTrackingReceiver data[%s]", intent?.getStringExtra("referrer"))
        // DeviceInfo is updated only when the extra is present.
        intent?.getStringExtra("referrer")?.let { referralCode ->
            DeviceInfo.getInstance().setReferrer(referralCode).refreshUserAgent()
        }
        val referralIntent = Intent(
            context,
            InstallReferrerService::class.java
        )
        // When the intent or its referrer is missing, the service still starts, but with a null
        // "extra_referrer_info".
        referralIntent.putExtra("extra_referrer_info", intent?.getStringExtra("referrer"))
        context?.startService(referralIntent)
    }
}
