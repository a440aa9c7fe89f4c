/*
 * Single-method callback that receives a tracking remote config; it can be written as a lambda.
 */
package app.tracking

fun interface TrackingConfigListener {

    fun onConfigChanged(trackingRemoteConfig: TrackingRemoteConfig)

}
