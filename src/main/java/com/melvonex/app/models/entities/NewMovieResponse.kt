/*
 * Wraps one NewMovie, which is null when the response carries none.
 */
package com.melvonex.app.models.entities

data class NewMovieResponse(
    val movie: NewMovie?,
)
