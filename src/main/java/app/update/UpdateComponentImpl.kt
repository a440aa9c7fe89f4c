/*
 * Fetches update configuration from updateUrl through ConfigApi, maps it to an AppConfig and saves
 * it to DataStore-backed settings. A single AppUpdater is built when the object is constructed,
 * and every getUpdater call returns that same instance. Construction also passes the observed
 * settings to the listener, so the listener is called once, before any config is loaded.
 */
package app.update

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.config.AppConfig
import com.melvonex.update.api.ConfigApi
import data.mapper.ConfigEntityDataMapper
import data.mapper.IconsListDataMapper
import data.mapper.NetworkConfigDataMapper
import data.mapper.RemoteFeaturesDataMapper
import data.mapper.UpdateDataMapper
import retrofit2.Retrofit
import retrofit2.create

class UpdateComponentImpl(
    retrofit: Retrofit,
    private val defaultLoginUrl: String,
    private val updateUrl: String,
    private val dataStore: DataStore<Preferences>,
    deviceIdentifiersChangedListener: StoredConfigsListener,
    forced: Boolean,
    fileUpdate: FileDownloader,
    private val configApi: ConfigApi = retrofit.create(),
) : UpdateComponent {
    private val configStore = DataStoreSettingsRepository(dataStore)
    private val updater: AppUpdater = AppUpdaterImpl(fileUpdate, forced)

    init {
        deviceIdentifiersChangedListener.onConfigChanged(configStore.observeSettings())
    }

    override fun getUpdater(): AppUpdater {
        return updater
    }

    override suspend fun loadConfig(): AppConfig {
        val config = configApi.getAppUpdate(updateUrl)
        val networkConfigEntityDataMapper =
            NetworkConfigDataMapper(
                ConfigEntityDataMapper(RemoteFeaturesDataMapper(), defaultLoginUrl),
                UpdateDataMapper(),
                IconsListDataMapper(),
            )
        // Settings are written only after the request and the mapping both succeed; if either
        // throws, nothing is stored.
        return networkConfigEntityDataMapper
            .map(config)
            .also { appConfig ->
                configStore.updateSettings(appConfig)
            }
    }
}
