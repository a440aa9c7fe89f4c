/*
 * Room database whose single LikeItem entity is reached through rateDao, at schema version 1 with
 * no exported schema.
 */
package com.melvonex.sharedfeatures.show.rate.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.rating.di.MovieLikeDao

@Database(entities = [LikeItem::class], version = 1, exportSchema = false)
abstract class MovieDatabase : RoomDatabase() {
    abstract fun rateDao(): MovieLikeDao
}
