package com.melvonex.app.commons

import app.domain.actions.SendWatchStatsUseCase
import com.melvonex.app.models.entities.SendViewStats

/**
 * Data class that holds the result of send view stats request to server
 * */
data class SendViewStatsResponse(val visitpost: SendViewStats?) {
    companion object {
        /**
         * Posts the stats to the form action held by sendViewStats, and may return null.
         */
        fun send(useCase: SendWatchStatsUseCase, sendViewStats: SendViewStats, viewStatParams: Map<String, String>): SendViewStatsResponse? {
            return useCase.execute(sendViewStats.formAction!!, viewStatParams).blockingGet()
        }
    }
}
