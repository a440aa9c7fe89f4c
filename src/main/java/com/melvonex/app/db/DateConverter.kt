/*
 * Room type converters between Date and epoch milliseconds, where null maps to null in both
 * directions.
 */
package com.melvonex.app.db

import androidx.room.TypeConverter
import java.util.Date

/** Stores dates as epoch milliseconds. */
object DateConverter {
    @JvmStatic
    @TypeConverter
    fun fromMillis(value: Long?): Date? = value?.let { Date(it) }

    @JvmStatic
    @TypeConverter
    fun toMillis(value: Date?): Long? = value?.time
}
