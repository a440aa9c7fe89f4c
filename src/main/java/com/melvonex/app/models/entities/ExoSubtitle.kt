/*
 * Pairs a group index and a track index with a language string.
 */
package com.melvonex.app.models.entities

data class ExoSubtitle(
    val groupIndex: Int,
    val trackIndex: Int,
    val language: String
)
