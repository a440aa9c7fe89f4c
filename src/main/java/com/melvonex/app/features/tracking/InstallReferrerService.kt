/*
 * Runs as an IntentService, so this work happens on its worker thread. When the intent carries
 * "extra_referrer_info", it copies that value into a new intent under "referrer". It then waits
 * synchronously for the update use case. Only if that response has an app config does it forward
 * the intent to AdTrace's referrer receiver.
 */
package com.melvonex.app.features.tracking

import android.app.IntentService
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTraceReferrerReceiver
import javax.inject.Inject
import androidx.annotation.Keep
import logging.Logger
import app.config2.AppUpdateUseCase

@AndroidEntryPoint(IntentService::class)
@Keep
class InstallReferrerService : Hilt_InstallReferrerService("InstallReferrerService") {

    /**
     * Hilt injects this field before onHandleIntent runs.
     */
    @Inject
    lateinit var getAppUpdateUsecase: AppUpdateUseCase

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            it.getStringExtra("extra_referrer_info")?.let {
                // This shadows the incoming intent, so the receiver sees only the referrer extra.
                val intent = Intent().putExtra("referrer", it)
                Logger.tag("EventTracker")
                    .d("InstallReferrerService onHandleIntent[%s]", it)
                try {
                    val observable = getAppUpdateUsecase.execute("4.11")
                    // blockingGet holds the worker thread until the result arrives, which keeps
                    // the receiver call after the response.
                    val checkUpdateResponse = observable.blockingGet()
                    val updateResponse = checkUpdateResponse?.appConfig
                    updateResponse?.let {
                        AdTraceReferrerReceiver().onReceive(applicationContext, intent)
                        Logger.tag("EventTracker")
                            .d("InstallReferrerService subscribe updateResponse:[%s]", it)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object
}
