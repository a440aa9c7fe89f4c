/*
 * Enumerates the two fixed keys HISTORY and BOOKMARK, carrying no data.
 */
package com.melvonex.app.features.vitrine.models

enum class StaticLinkKey {
    HISTORY,
    BOOKMARK
}
