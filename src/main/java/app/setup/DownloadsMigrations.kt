/*
 * Two one-off steps for the downloads database. The v295 step copies each row of the legacy
 * "downloads" table into "new_downloads", carrying nine columns across and filling the newer
 * columns with zeros or empty strings. The v4411 step adds four nullable columns to
 * "new_downloads". Both steps catch and log any exception, so a failure can leave the step partly
 * done without stopping the caller.
 */
package app.setup

import android.content.ContentValues
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import legacydb.LegacyDownloadsHelper
import logging.Logger

object DownloadsMigrations {
  fun applyV295Migration(
    newDatabase: SupportSQLiteDatabase,
    application: Context,
  ) {
    Logger.tree.log("handle v295 data consistency db.version:[%s]", newDatabase.version)
    try {
      val helper = LegacyDownloadsHelper(application)
      val oldDatabase = helper.getReadableDatabase()
      // Reads all columns, sorted by "m" ascending, so rows are inserted in that order.
      val oldDownloads = oldDatabase.query("downloads", null, null, null, null, null, "m")
      Logger.tree.log("oldDownloads.size:[%s]", oldDownloads?.count)
      // A null cursor or an empty table skips the copy entirely.
      if (oldDownloads != null && oldDownloads.moveToFirst()) {
        do {
          val values = ContentValues()
          values.put("i", oldDownloads.getString(oldDownloads.getColumnIndex("i")))
          values.put("u", oldDownloads.getString(oldDownloads.getColumnIndex("u")))
          values.put("n", oldDownloads.getString(oldDownloads.getColumnIndex("n")))
          values.put("gn", oldDownloads.getString(oldDownloads.getColumnIndex("gn")))
          values.put("ai", oldDownloads.getString(oldDownloads.getColumnIndex("ai")))
          values.put("ints", oldDownloads.getInt(oldDownloads.getColumnIndex("ints")))
          values.put("m", oldDownloads.getInt(oldDownloads.getColumnIndex("m")))
          values.put("st", oldDownloads.getInt(oldDownloads.getColumnIndex("st")))
          values.put("has_subtitle", oldDownloads.getInt(oldDownloads.getColumnIndex("has_subtitle")))
          // Add the default values
          values.put("download_process", 0)
          values.put("seekPos", 0)
          values.put("duration", 0)
          values.put("fileSize", 0)
          values.put("has_cover", 0)
          values.put("is_hd", 0)
          values.put("thumb_url", "")
          values.put("coverUrl", "")
          Logger.tree.log("oldDownload:[%s]", values)
          // Conflict algorithm 4 is SQLite's CONFLICT_IGNORE, so a row that clashes with an
          // existing key is skipped and result is -1 instead of throwing.
          val result = newDatabase.insert("new_downloads", 4, values)
          Logger.tree.log("insert result:[%s]", result)
        } while (oldDownloads.moveToNext())
      }
      oldDownloads?.close()
    } catch (e: Exception) {
      Logger.tree.error(e, " while onCreate()")
    }
    Logger.tree.log("onCreate(), currentThread:[%s]", Thread.currentThread().name)
  }

  fun applyV4411Migration(
    database: SupportSQLiteDatabase,
    application: Context,
  ) {
    Logger.tree.log("handle v4411 data consistency db.version:[%s]", database.version)
    try {
      // All four ALTERs share one try block, so if one fails (for example a column already
      // exists), the ones after it are not run.
      database.execSQL("ALTER TABLE new_downloads  ADD COLUMN intro_start INTEGER default NULL")
      database.execSQL("ALTER TABLE new_downloads  ADD COLUMN intro_end INTEGER default NULL")
      database.execSQL("ALTER TABLE new_downloads  ADD COLUMN cast_start INTEGER default NULL")
      database.execSQL("ALTER TABLE new_downloads  ADD COLUMN next_episode_uid TEXT default NULL")
    } catch (e: Exception) {
      Logger.tree.error(e, " while onCreate()")
    }
    Logger.tree.log("onCreate(), currentThread:[%s]", Thread.currentThread().name)
  }
}
