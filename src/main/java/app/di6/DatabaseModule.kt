/*
 * Wires the Room database that stores download records and exposes its DAO. The database is built
 * once with a callback and two migrations: a fresh install runs the same V295 setup as the 1→2
 * migration, and the 2→3 step adds the V4411 changes. The DAO itself is unscoped but is wrapped in
 * a singleton holder.
 */
package app.di6

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.DownloadFileDao
import app.data.dao.DownloadFileDaoHolder
import app.setup.DownloadsMigrations
import com.melvonex.app.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import logging.Logger
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    fun provideDownloadFileDao(database: AppDatabase): DownloadFileDao {
        // Unscoped; each request asks the singleton database for its DAO.
        return database.getFirstDao()
    }

    @Singleton
    @Provides
    fun provideDownloadFileRepository(downloadFileDao: DownloadFileDao): DownloadFileDaoHolder {
        return DownloadFileDaoHolder(downloadFileDao)
    }

    @Singleton
    @Provides
    fun provideRoomCallback(@ApplicationContext context: Context): RoomDatabase.Callback {
        return object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // New databases get the V295 setup here because Room runs no migrations when it
                // creates a database from scratch.
                DownloadsMigrations.applyV295Migration(db, context)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Logger.log("onOpen")
            }
        }
    }

    @Singleton
    @Provides
    fun provideAppDatabase(
        @ApplicationContext context: Context,
        roomCallback: RoomDatabase.Callback
    ): AppDatabase {
        Logger.log("provideAppDatabase()")
        // Migrations are applied in order 1→2→3; any version with no migration path falls back to
        // dropping and recreating the tables, losing stored downloads, and queries are allowed on
        // the main thread.
        return Room.databaseBuilder(context, AppDatabase::class.java, "new_downloads.db")
            .addCallback(roomCallback)
            .addMigrations(object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    Logger.log("migrate(1, 2)")
                    DownloadsMigrations.applyV295Migration(database, context)
                }
            })
            .addMigrations(object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    Logger.log("migrate(2, 3)")
                    DownloadsMigrations.applyV4411Migration(database, context)
                }
            })
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
}
