/*
 * Opens downloads.db at schema version 1 through SQLiteOpenHelper. onCreate makes the downloads
 * table only if it is missing. onUpgrade does nothing, so raising the version number leaves the
 * existing table and its rows as they are.
 */
package legacydb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The downloads table of the app's earlier versions, which DownloadsMigrations copies from. */
class LegacyDownloadsHelper(context: Context) : SQLiteOpenHelper(context, "downloads.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS downloads (i TEXT, u TEXT, n TEXT, gn TEXT, ai TEXT, " +
                "ints INTEGER, m INTEGER, st INTEGER, has_subtitle INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
