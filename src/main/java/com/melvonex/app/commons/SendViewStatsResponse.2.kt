package com.melvonex.app.commons

import com.melvonex.app.commons.SendViewStatsResponse
import com.melvonex.app.models.entities.SendViewStats

/**
 * Posts the stats to the form action held by sendViewStats, and may return null.
 */
fun sendViewStatsResponse(model: PlayerViewModel, sendViewStats: SendViewStats, viewStatParams: Map<String, String>): SendViewStatsResponse? {
    return model.sendWatchTimeUsecase.a(sendViewStats.formAction, viewStatParams).c()
}
