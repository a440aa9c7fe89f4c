package com.melvonex.app.models.entities

/**
 * Declares an empty marker type that gives its implementers no members.
 */
interface BaseWishWatchResponse
