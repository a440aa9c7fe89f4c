/*
 * Gives view models one nullable retained model, and hasData reports whether it is set.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

@Keep
open class BaseViewModel<T> : ViewModel() {

    var retainableModel: T?= null

    fun hasData(): Boolean {
        return retainableModel != null
    }
}
