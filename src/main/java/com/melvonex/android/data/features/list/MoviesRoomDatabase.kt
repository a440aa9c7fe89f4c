/*
 * A Room database for the MovieEntity and NetworkRequestInfo tables at schema version 25, also
 * exposed through the MoviesDatabase interface.
 */
package com.melvonex.android.data.features.list

import androidx.room.Database
import androidx.room.RoomDatabase
import database.MoviesDatabase
import androidx.room.TypeConverters

@TypeConverters
@Database(entities = [MovieEntity::class, NetworkRequestInfo::class], version = 25)
abstract class MoviesRoomDatabase : RoomDatabase(), MoviesDatabase
