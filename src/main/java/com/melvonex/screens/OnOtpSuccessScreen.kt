/*
 * A parcelable AndroidScreen with no fields, kept as one shared object instance for every use.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object OnOtpSuccessScreen : AndroidScreen
