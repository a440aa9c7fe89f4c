package app.database

import androidx.room.Dao

/**
 * Data Access Object without any queries.
 */
@Dao
interface ImageDao
