/*
 * Returns false when the connectivity service is unavailable or no active network is reported,
 * using the deprecated activeNetworkInfo.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether a network is connected now. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
