/*
 * Reads the active network from the system ConnectivityManager through the app instance; no active
 * network gives false.
 */
package com.melvonex.app.network

import android.content.Context
import android.net.ConnectivityManager
import com.melvonex.app.app.App

/** Whether the device has a connected network now. */
object ConnectivityChecker {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean =
        (App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
