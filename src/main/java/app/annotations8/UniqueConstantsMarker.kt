/*
 * Source-only marker annotation that carries ConstantsCheck and silences the UniqueConstants lint
 * check on its own declaration.
 */
package app.annotations8

import android.annotation.SuppressLint
import constants.ConstantsCheck
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@SuppressLint("UniqueConstants")
@ConstantsCheck
annotation class UniqueConstantsMarker
