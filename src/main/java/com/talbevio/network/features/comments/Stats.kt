/*
 * Holds one nullable count, used for likes and dislikes.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stats(
    val count: Int?
)
