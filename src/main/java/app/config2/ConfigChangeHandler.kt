/*
 * Reacts to stored config changes by watching the afcn value on the process lifecycle scope.
 * Whenever the value differs from the previous emission, it is stored in AppSettings and the
 * device user agent is refreshed.
 */
package app.config2

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.update.StoredConfigsListener
import app.update.StoredConfigsSource
import app.device.DeviceInfo
import com.melvonex.app.config.AppSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.di3.ClassRetainedQualifierI

class ConfigChangeHandler @Inject constructor(
    @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher,
) : StoredConfigsListener {

    override fun onConfigChanged(storedConfigs: StoredConfigsSource) {
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch(ioDispatcher) {
                // collectLatest cancels an unfinished update when a newer value arrives, and
                // distinctUntilChanged skips repeated values.
                storedConfigs.afcn.distinctUntilChanged().collectLatest(::onAfcnChanged)
            }
    }

    suspend fun onAfcnChanged(afcn: String?) {
        AppSettings.afcn = afcn
        DeviceInfo.getInstance().refreshUserAgent()
    }
}
