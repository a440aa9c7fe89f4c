/*
 * Picks a remote or local sync strategy from SyncStrategySelector.isRemote() and builds it with
 * the matching requests object around the same API client. getStrategy creates a new strategy when
 * nothing is cached; when something is cached, resolveStrategy reuses it only while its type still
 * matches the selector.
 */
package app.push.sync

import com.onesignal.OSLogger
import com.onesignal.U0_2
import com.onesignal.l1_2
import com.onesignal.s1_2
import syncbase.SyncStrategyContract

class SyncStrategyFactory(
    private val logger: OSLogger,
    private val apiClient: l1_2,
    prefs: s1_2?,
    config: U0_2?
) {

    /**
     * prefs and config are nullable parameters, but the selector needs both, so passing null
     * throws NullPointerException when the factory is constructed.
     */
    private val strategySelector = SyncStrategySelector(
        logger = logger,
        prefs = prefs!!,
        config = config!!
    )

    private var cachedStrategy: SyncStrategyContract? = null

    fun getStrategy(): SyncStrategyContract {
        val strategy = cachedStrategy
        return strategy?.let { resolveStrategy() } ?: createStrategy()
    }

    private fun createStrategy(): SyncStrategy {
        return when {
            strategySelector.isRemote() -> RemoteSyncStrategy(
                logger = logger,
                strategySelector = strategySelector,
                requests = RemoteSyncRequests(apiClient)
            )
            else -> LocalSyncStrategy(
                logger = logger,
                strategySelector = strategySelector,
                requests = LocalSyncRequests(apiClient)
            )
        }
    }

    private fun resolveStrategy(): SyncStrategyContract {
        return when {
            // Example: a cached LocalSyncStrategy is reused while isRemote() is false; once
            // isRemote() turns true, neither branch matches and a new RemoteSyncStrategy is
            // created.
            !strategySelector.isRemote() &&
                    cachedStrategy is LocalSyncStrategy -> {
                cachedStrategy!!
            }

            strategySelector.isRemote() &&
                    cachedStrategy is RemoteSyncStrategy -> {
                cachedStrategy!!
            }

            else -> createStrategy()
        }
    }
}
