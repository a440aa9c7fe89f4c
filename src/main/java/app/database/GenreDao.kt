/*
 * Declares an empty Room DAO interface with no queries or operations.
 */
package app.database

import androidx.room.Dao

@Dao
interface GenreDao
