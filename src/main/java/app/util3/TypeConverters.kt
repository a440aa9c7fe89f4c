/*
 * Room type converters between stored columns and model types. A nullable Long maps to an Instant
 * and back, with null passed straight through. A TagType maps to and from its tag string.
 */
package app.util3

import androidx.room.TypeConverter
import app.model.TagType
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

object TypeConverters {
    private val formatter = DateTimeFormatter.o
    private val units by lazy(LazyThreadSafetyMode.NONE) { org.threeten.bp.b_2.values() }
    /**
     * The lazy holder keeps a single values() array instead of building a new one on every lookup.
     * NONE skips synchronization.
     */
    private val tags by lazy(LazyThreadSafetyMode.NONE) { TagType.values() }

    @JvmStatic
    @TypeConverter
    fun fromEpochMillis(value: Long?): Instant? =
        value?.let { Instant.ofEpochMilli(it) }

    @JvmStatic
    @TypeConverter
    fun toEpochMillis(value: Instant?): Long? =
        value?.K()

    @JvmStatic
    @TypeConverter
    fun tagOf(value: TagType): String = value.tag

    @JvmStatic
    @TypeConverter
    fun findByTag(value: String): TagType? = tags.firstOrNull { it.tag == value }
}
