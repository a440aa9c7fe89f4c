package com.melvonex.android.data.features.list

import androidx.room.Database
import androidx.room.RoomDatabase
import database.MoviesDatabase

@androidx.room.K0_2
@Database(entities = [MovieEntity::class, NetworkRequestInfo::class], version = 25)
abstract class MoviesRoomDatabase : RoomDatabase(), MoviesDatabase
