/*
 * Room database base class that exposes the bookmark DAO, whose instance the implementation
 * subclass supplies.
 */
package com.melvonex.sharedfeatures.bookmark.db

import androidx.room.RoomDatabase

import unnamed.Keep
import unnamed.KeepDatabase
import unnamed.MovieBookmarkDao

@KeepDatabase
@Keep
abstract class MovieBookmarkDatabase: RoomDatabase() {
    abstract val movieBookmarkDao: MovieBookmarkDao

}
