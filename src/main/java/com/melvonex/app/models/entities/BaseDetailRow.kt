/*
 * Abstract Parcelable base; each subclass supplies its own integer itemType.
 */
package com.melvonex.app.models.entities

import android.os.Parcelable

abstract class BaseDetailRow() : Parcelable {
    abstract val itemType: Int
}
