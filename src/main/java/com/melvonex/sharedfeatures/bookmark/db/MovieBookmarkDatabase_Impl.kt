/*
 * Room database implementation for bookmarks. It builds the DAO lazily, opens the database through
 * MovieBookmarkOpenHelper, and watches movie_bookmark_status_table for changes. It declares no
 * auto-migrations and reports the DAO's type converters to Room.
 */
package com.melvonex.sharedfeatures.bookmark.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import kotlin.reflect.KClass

import unnamed.Keep
import unnamed.MovieBookmarkDao
import unnamed.MovieBookmarkDaoImpl
import unnamed.MovieBookmarkOpenHelper

@Keep
class MovieBookmarkDatabase_Impl() : MovieBookmarkDatabase() {
    /**
     * Built at most once under a lock, so concurrent first reads of movieBookmarkDao share one
     * MovieBookmarkDaoImpl bound to this database.
     */
    val daoLazy: Lazy<MovieBookmarkDao> = lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) { MovieBookmarkDaoImpl(this) }

    override val movieBookmarkDao: MovieBookmarkDao get() = daoLazy.value
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * The shadow-table and view maps are empty, so only the named table is tracked.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, LinkedHashMap<String, String>(), LinkedHashMap<String, Set<String>>(), "movie_bookmark_status_table")
    override fun createOpenDelegate(): RoomOpenDelegate {
        return MovieBookmarkOpenHelper(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        mutableSetOf()

    /**
     * Maps the DAO class to the converter classes its implementation reports, so Room knows which
     * type converters that DAO needs.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val converters = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        converters.put(MovieBookmarkDao::class, MovieBookmarkDaoImpl.getRequiredConverters())
        return converters
    }
}
