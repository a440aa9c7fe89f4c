package com.melvonex.screens

import android.os.Parcelable
import parcel.ParcelableModel

/**
 * Parcelable so it can travel in bundles with its three fields.
 */
@ParcelableModel
data class Watch(val isWatch: Boolean, val text: String, val percent: Int) : Parcelable
