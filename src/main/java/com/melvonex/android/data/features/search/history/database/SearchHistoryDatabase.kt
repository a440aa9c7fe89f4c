/*
 * A Room database at schema version 1 holding only the SearchHistoryEntity table. Room generates
 * its implementation.
 */
package com.melvonex.android.data.features.search.history.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SearchHistoryEntity::class], version = 1)
abstract class SearchHistoryDatabase : RoomDatabase() {

    companion object
}
