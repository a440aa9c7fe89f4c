/*
 * Suspending lookup that may return no OfflineSource for a uid and title.
 */
package app.player

interface OfflineQualityProvider {

    suspend fun getOfflineQualities(uid: String, title: String): OfflineSource?
}
