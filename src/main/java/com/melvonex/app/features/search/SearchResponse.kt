/*
 * Wraps the result list, which Gson reads from the JSON key "data".
 */
package com.melvonex.app.features.search

import com.google.gson.annotations.SerializedName
data class SearchResponse(@SerializedName("data") val searchResponse: ArrayList<SearchItem>?)
