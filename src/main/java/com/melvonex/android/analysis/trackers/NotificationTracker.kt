/*
 * Fires a GET request at a URL the caller supplies and logs the outcome without waiting for it.
 * sendNotification skips a null action, builds the call from AnalysisApiCall and enqueues it.
 * NotificationCallback then logs the result.
 */
package com.melvonex.android.analysis.trackers

import com.melvonex.android.analysis.network.AnalysisApiCall
import javax.inject.Inject
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class NotificationTracker @Inject constructor(retrofit: Retrofit) {

    private val api: AnalysisApiCall = retrofit.create(AnalysisApiCall::class.java)

    fun sendNotification(action: String?) {
        action ?: return
        try {
            // The action string becomes the whole request URL. enqueue returns at once, and the
            // result arrives later in NotificationCallback.
            api.sendNotificationCallback(action).enqueue(NotificationCallback())
        } catch (e: Exception) {
            // This catches errors raised while building or enqueuing the call, such as a URL
            // Retrofit cannot parse. Network failures reach onFailure instead.
            Logger.e("While performing surtur api call $e")
        }
    }


    private class NotificationCallback : Callback<Any> {
        /**
         * Retrofit calls this for any HTTP response, error status codes included.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            Logger.d("Sending surtur callback was successful")
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            Logger.e("While performing surtur api call $t")
        }
    }
}
