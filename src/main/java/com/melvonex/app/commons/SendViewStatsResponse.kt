package com.melvonex.app.commons

import com.melvonex.app.models.entities.SendViewStats

/**
 * Data class that holds the result of send view stats request to server
 * */
data class SendViewStatsResponse(val visitpost: SendViewStats?)
