/*
 * Internal Room database with one entity, PaidProfile, at schema version 1, reached through
 * ProfileDao.
 */
package com.melvonex.shared.features.profile.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.profile.ProfileDao

@Database(entities = [PaidProfile::class], version = 1, exportSchema = false)
internal abstract class ProfilesDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao

    /**
     * The empty companion gives a ProfilesDatabase.Companion receiver on which extension members
     * can be declared.
     */
    companion object
}
