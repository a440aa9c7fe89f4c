package app.data.profile

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing a stored profile in Room storage.
 */
@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val avatarUrl: String,
    val description: String,
    val isSelected: Boolean,
) {
    /**
     * An empty companion object, kept so extension functions can be declared on
     * ProfileEntity.Companion.
     */
    companion object
}
