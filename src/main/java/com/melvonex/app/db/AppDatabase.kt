package com.melvonex.app.db

import androidx.room.K0_2
import androidx.room.RoomDatabase
import androidx.room.l_2
import app.data.dao.DownloadFileDao
import app.data.dao.SearchHistoryDao

@K0_2
@l_2
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of each abstract accessor.
     */
    abstract fun getFirstDao(): DownloadFileDao

    abstract fun getSecondDao(): SearchHistoryDao

}
