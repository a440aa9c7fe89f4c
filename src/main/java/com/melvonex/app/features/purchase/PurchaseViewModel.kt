/*
 * Receives purchase-screen intents and ignores every kind except Log. A Log intent is sent to
 * LogRepository on the IO dispatcher only when its level reaches AppSettings.minPaymentLogLevel.
 * The work runs in viewModelScope, so it stops when the view model is cleared, and any exception
 * is logged rather than rethrown.
 */
package com.melvonex.app.features.purchase

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.app.config.AppSettings
import app.di3.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.logging.LogRepository

@HiltViewModel
class PurchaseViewModel @Inject constructor(
    private val syncLogUseCase: LogRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    fun dispatch(intentPurchase: PurchaseViewIntent) {
        when (intentPurchase) {
            is PurchaseViewIntent.Log -> {
                syncLog(intentPurchase)
            }
            else -> {
            }
        }
    }

    private fun syncLog(log: PurchaseViewIntent.Log) {
        viewModelScope.launch {
            try {
                // Compares the level constant with the configured minimum. For example, with a
                // minimum of 3, a level of 2 is only logged locally, while a level of 3 or higher
                // is also sent to the repository.
                val hasLogPreq = log.logLevel.levelConstant >= AppSettings.minPaymentLogLevel
                Logger
                    .log(
                        "syncLog() called with: hasLogPreq:[$hasLogPreq], viewIntentLog = [$log]"
                    )
                if (hasLogPreq) {
                    withContext(ioDispatcher) {
                        syncLogUseCase.log(log.logLevel, log.getIntentName(), log.createParamsMap())
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }
}
