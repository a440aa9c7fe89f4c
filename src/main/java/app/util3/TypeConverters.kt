package app.util3

import androidx.room.TypeConverter
import app.model.TagType
import org.threeten.bp.d_2
import org.threeten.bp.format.b_2

object TypeConverters {
    private val formatter = b_2.o
    /**
     * Not thread-safe lazy; concurrent first access may compute values twice, which is harmless.
     */
    private val units by lazy(LazyThreadSafetyMode.NONE) { org.threeten.bp.b_2.values() }
    private val tags by lazy(LazyThreadSafetyMode.NONE) { TagType.values() }

    @JvmStatic
    @TypeConverter
    fun fromEpochMillis(value: Long?): d_2? =
        value?.let { d_2.A(it) }

    @JvmStatic
    @TypeConverter
    fun toEpochMillis(value: d_2?): Long? =
        value?.K()

    @JvmStatic
    @TypeConverter
    fun tagOf(value: TagType): String = value.tag

    @JvmStatic
    @TypeConverter
    fun findByTag(value: String): TagType? = tags.firstOrNull { it.tag == value }
}
