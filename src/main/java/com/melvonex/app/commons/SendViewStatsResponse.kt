package com.melvonex.app.commons

import L.p_2
import com.melvonex.app.models.entities.SendViewStats

/**
 * Data class that holds the result of send view stats request to server
 * */
@p_2
data class SendViewStatsResponse(val visitpost: SendViewStats?)
