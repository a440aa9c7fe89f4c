/*
 * Interface requiring each implementing search item to expose an integer searchType.
 */
package com.melvonex.app.models.entities

interface BaseSearchItem {
    val searchType: Int
}
