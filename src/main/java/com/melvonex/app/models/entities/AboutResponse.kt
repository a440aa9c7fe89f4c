/*
 * Holds a parsed response whose optional attributes carry nullable about text.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
@Keep
data class AboutResponse(val attributes: About?) {

    @Keep
    data class About(val about: String?)
}
