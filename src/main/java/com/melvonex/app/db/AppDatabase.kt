/*
 * Room database over the download and search-query entities at schema version 3; DateConverter
 * handles column conversion, SQL is not checked at build time, and Room generates both DAO
 * getters.
 */
package com.melvonex.app.db

import androidx.room.TypeConverters
import androidx.room.RoomDatabase
import androidx.room.Database
import androidx.room.SkipQueryVerification
import app.data.dao.DownloadFileDao
import app.data.dao.SearchHistoryDao
import app.download.DownloadItem
import app.download.SearchQueryItem

@TypeConverters(DateConverter::class)
@SkipQueryVerification
@Database(entities = [DownloadItem::class, SearchQueryItem::class], version = 3)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getFirstDao(): DownloadFileDao

    abstract fun getSecondDao(): SearchHistoryDao

}
