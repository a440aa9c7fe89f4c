package com.melvonex.app.features.tracking.entities

/** A custom analytics event a web page hands over as JSON: its name and its parameters. */
data class AnalyticsEventsResponse(
    val eventName: String?,
    val params: Map<String, String>?,
)
