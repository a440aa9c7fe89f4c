/*
 * Sealed parcelable marker type, so its implementations must be in this module and package.
 */
package com.melvonex.screens

import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
sealed interface Url : Parcelable
