/*
 * Callback that receives a StoredConfigsSource whenever stored configuration is handed to it.
 */
package app.update

interface StoredConfigsListener {
    fun onConfigChanged(storedConfigs: StoredConfigsSource)
}
