/*
 * Reads and writes download rows through the database's first DAO, turns cursor rows into
 * PathResolver entries and keeps an in-memory status per file id. Construction resets rows stored
 * with status 7 or 8, then seeds that status map from getDownloadHistory2. Database access holds
 * this instance's monitor: synchronized(this) and @Synchronized lock the same object, so those
 * methods exclude one another. Methods that write a status change both the table and the map,
 * while getCachedStatus and hasActiveDownloads read only the map.
 */
package app.download.store

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import app.download.DownloadItem
import download.DownloadStatusCodes
import storage.PathResolver
import com.melvonex.app.app.App
import com.melvonex.app.app.BaseApp
import com.melvonex.app.db.AppDatabase
import com.melvonex.app.features.download.FileDownloadStatus
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber

class DownloadDao @Inject constructor(
    @ApplicationContext private val context: Context,
    mAppDatabase: AppDatabase
) {
    private val database: AppDatabase = mAppDatabase
    /**
     * Last known status per file id. It is filled in init and then changed only by insertDownload,
     * pauseOngoingDownloads and updateStatus; it is never re-read from the table afterwards.
     */
    private val statusByFileId = java.util.HashMap<String, Int>()
    /**
     * The application context must be a BaseApp instance, or the cast throws ClassCastException
     * the first time getDownloadHistory2 runs.
     */
    private val baseApp get() = context as BaseApp

    /** One row of the downloads table, as the readers below use it. */
    private fun pathResolver(c: Cursor) = PathResolver(
        c.getInt(c.getColumnIndex("readyState")) > 0,
        c.getString(c.getColumnIndex("extra")),
        c.getInt(c.getColumnIndex("priority")) > 0,
        c.getString(c.getColumnIndex("fileId")),
        c.getString(c.getColumnIndex("name")),
        c.getString(c.getColumnIndex("url")),
        c.getString(c.getColumnIndex("localPath")),
        c.getString(c.getColumnIndex("category")),
        c.getInt(c.getColumnIndex("mediaType")) > 0,
        c.getInt(c.getColumnIndex("status")),
        c.getInt(c.getColumnIndex("retryCount")) > 0,
        c.getString(c.getColumnIndex("subtitle"))
    )

    companion object {
        private const val STATUS_CLAUSE_A = "status = ? OR status = ? OR status = ?"
        private val STATUS_ARGS_A = arrayOf(
            "6",
            "1"
        )
        private const val STATUS_CLAUSE_B = "status = ? OR status = ?"
        private val STATUS_ARGS_B = arrayOf(
            "7",
            "8"
        )
        private const val STATUS_CLAUSE_C = "status = ? OR status = ? OR status = ?"
        private val STATUS_ARGS_C = arrayOf(
            "6",
            "7",
            "8"
        )
        private const val STATUS_CLAUSE_D = "status = ? OR status = ? OR status = ? OR status = ? OR status = ? OR status = ?"
        private val STATUS_ARGS_D = arrayOf(
            "5",
            "1",
            "2",
            "3",
            "0",
            "4"
        )

        // Orders entries by descending status: for statuses 2 and 7 it returns 7 - 2 = 5, so 7
        // sorts before 2.
        private fun compareProgress(lhs: PathResolver, rhs: PathResolver): Int = rhs.status - lhs.status
    }
    init {
        val openHelper = mAppDatabase.openHelper
        synchronized(this) {
            val db = openHelper.writableDatabase
            val cvs = ContentValues()
            // Rows left with status 7 or 8 are reset to status 6 on startup
            cvs.put(
                "status",
                6
            )
            Timber.d("FileDownloadDatabase() db.update()")
            db?.update(
                "DownloadItem",
                5,
                cvs,
                STATUS_CLAUSE_B,
                STATUS_ARGS_B
            )
        }
        // Runs after the reset above, so the map holds status 6 for rows that were stored with 7
        // or 8.
        for (entry in getDownloadHistory2()) {
            statusByFileId[entry.fileId] = entry.status
        }
    }

    fun isGroupEmpty(group: String): Boolean {
        synchronized(this) {
            // The !! turns a null cursor into a NullPointerException. The cursor is closed on both
            // branches before returning.
            val cursor = database.getFirstDao().queryGroupRows(group)!!
            if (cursor.count <= 0) {
                cursor.close()
                return true
            }
            cursor.close()
        }
        return false
    }

    fun deleteFile(fileId: String, groupId: String?) {
        synchronized(this) {
            // A non-empty groupId deletes the whole group and ignores fileId. A null or empty
            // groupId deletes only the row for fileId.
            if (groupId != null && groupId.isNotEmpty()) {
                database.getFirstDao().deleteGroup(groupId)
            } else {
                database.getFirstDao().delete(fileId)
            }
        }
    }

    fun getDownloadHistory2(): ArrayList<PathResolver> {

        val downloadHistory = ArrayList<PathResolver>()
        val dHMap = java.util.HashMap<String, PathResolver>()

        synchronized(this) {

            val c = database.getFirstDao().queryAllRows()!!
            Timber.d("getDownloadHistory(), rawCursor:[%s]", DatabaseUtils.dumpCursorToString(c))
            if (c.count > 0) {
                while (c.moveToNext()) {

                    val entry = pathResolver(c)
                    downloadHistory.add(entry)
                }
            }
            c.close()
        }

        // Deduplication by dedupKey happens only in test builds; other builds keep duplicate rows.
        if (baseApp.isTestBuild) {
            // One entry per key; a later entry replaces it when its status differs and is not 0
            run {
                var idx = 0
                val size = downloadHistory.size
                while (idx < size) {

                    // For one key with statuses 3, 0 and 5 in cursor order: 3 is stored first, 0
                    // is skipped, and 5 differs and is non-zero, so the key ends up with 5.
                    val existing = dHMap.get(downloadHistory[idx].dedupKey)
                    if (existing == null) {
                        dHMap.put(downloadHistory[idx].dedupKey, downloadHistory[idx])
                    } else {
                        if (existing.status != downloadHistory[idx].status
                            && downloadHistory[idx].status != 0
                        ) {
                            dHMap[downloadHistory[idx].dedupKey] = downloadHistory[idx]
                        }
                    }
                    idx++
                }
            }

            downloadHistory.clear()


            // After deduplication the list follows HashMap iteration order, not cursor order.
            val i = dHMap.entries.iterator()
            while (i.hasNext()) {
                val entry = i.next() as Map.Entry<String, PathResolver>
                downloadHistory.add(entry.value)
            }
        }
        val active: ArrayList<PathResolver> = ArrayList<PathResolver>()
        val past = ArrayList<PathResolver>()

        run {
            var idx = 0
            val size = downloadHistory.size
            while (idx < size) {
                // Entries for which isFatalStatus is true go to the front and are sorted by
                // status. All other entries keep their current order and are appended after them.
                if (DownloadStatusCodes.isFatalStatus(downloadHistory[idx].status)) {
                    active.add(downloadHistory[idx])
                } else {
                    past.add(downloadHistory[idx])
                }
                idx++
            }
        }

        active.sortWith(Comparator { p: PathResolver, p1: PathResolver ->
            compareProgress(p, p1)
        })

        active.addAll(past)

        downloadHistory.clear()
        past.clear()

        return active
    }

    /**
     * Reads only the map. An id that was never loaded or written gives 4.
     */
    fun getCachedStatus(fileId: String): Int = statusByFileId[fileId] ?: 4

    fun queryStatus(fileId: String): Int {
        val logTree: Timber.Forest = Timber.Forest
        logTree.tag("DB_LOGGER").i("mAppDatabase[%s]", database)
        val integer = database.getFirstDao().getDownloadStatus(fileId)
        logTree.tag("DB_LOGGER").i("fileDao[%s]", database.getFirstDao())
        logTree.tag("DB_LOGGER").i("fileStatusFromDatabase[%s]", integer)


        // A missing row gives a null status, which maps to 4, the same fallback getCachedStatus
        // uses.
        return integer ?: 4
    }

    fun getGroupDownloads(group: String): ArrayList<PathResolver> {
        val arrayList = ArrayList<PathResolver>()
        synchronized(this) {
            val c = database.getFirstDao().queryByGroup(group)!!
            while (c.moveToNext()) {

                val entry = pathResolver(c)

                if (App.isDebug) {
                    val ap = StringBuilder().append("queued download :: ").append(entry)
                }
                arrayList.add(entry)
            }
            c.close()
        }
        return arrayList
    }

    fun getQueuedDownloads(): ArrayList<PathResolver> {
        val arrayList = ArrayList<PathResolver>()
        synchronized(this) {
            val c = database.getFirstDao().queryAllFiles()!!
            while (c.moveToNext()) {
                val entry = pathResolver(c)
                if (App.isDebug) {
                    val ap = StringBuilder().append("queued download :: ").append(entry)
                }
                arrayList.add(entry)
            }
            c.close()
        }
        return arrayList
    }

    fun getGroupTotalSize(group: String): Long {
        var size = 0L
        val arrayList = ArrayList<PathResolver>()
        synchronized(this) {
            // Sizes come from the size of each PathResolver built from the row. An empty group
            // adds nothing and returns 0.
            val c = database.getFirstDao().queryGroupForDisplay(group)!!
            if (c.count > 0) {
                while (c.moveToNext()) {
                    val entry = pathResolver(c)
                    arrayList.add(entry)
                }
            }
            c.close()
        }
        val iterator = arrayList.iterator()
        while (iterator.hasNext()) {
            size += iterator.next().size
        }
        return size
    }

    @Synchronized
    fun hasActiveDownloads(): Boolean {
        // True as soon as any cached status passes isFatalStatus. An empty map gives false.
        for (status in statusByFileId.values) {
            if (DownloadStatusCodes.isFatalStatus(status)) return true
        }
        return false
    }

    fun isFileCompleted(fileId: String): Boolean {
        // Reads the database, not the map, so it reflects writes made outside this class.
        return queryStatus(fileId) == 0
    }

    @Synchronized
    fun insertDownload(
        priority: String?,
        localPath: String?,
        highPriority: Boolean,
        fileId: String,
        url: String?,
        fileName: String,
        category: String?,
        mediaType: String?,
        isReady: Boolean,
        status: Int,
        resumable: Boolean,
        subtitle: String?,
        startTime: Long?,
        endTime: Long?,
        createdAt: Long?,
        errorMessage: String?
    ) {
        val dao = database.getFirstDao()
        val downloadItem = DownloadItem(
            fileId,
            url,
            "'".toRegex().replace(fileName, " "),
            category,
            mediaType,
            if (isReady) 1 else 0,
            (System.currentTimeMillis() / 1000).toInt(),
            Integer.valueOf(priority),
            0,
            localPath,
            if (highPriority) 1 else 0
        )
        // retryCount stores the resumable flag as 1 or 0.
        downloadItem.retryCount = if (resumable) 1 else 0
        downloadItem.subtitle = subtitle
        downloadItem.status = status
        downloadItem.startTime = startTime
        downloadItem.endTime = endTime
        downloadItem.createdAt = createdAt
        downloadItem.errorMessage = errorMessage
        dao.insertFile(downloadItem)
        // The map is written only after insertFile returns, so a failed insert leaves the cached
        // status unchanged.
        statusByFileId[fileId] = status
    }

    @Synchronized
    fun updateFileSize(fileId: String, size: Long) {
        database.getFirstDao().updateFileSize(fileId, size)
    }

    /**
     * Ids are taken from column 0 and the cursor is closed before any row is updated. Each id is
     * then cached as paused and returned.
     */
    fun pauseOngoingDownloads(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        synchronized(this) {
            val c2 = database.getFirstDao().queryAllEntries()!!
            if (c2.count > 0) {
                while (c2.moveToNext()) {
                    arrayList.add(c2.getString(0))
                }
            }
            c2.close()
            val iterator = arrayList.iterator()
            while (iterator.hasNext()) {
                val fileId = iterator.next()
                Timber.d("setAllOngoingsAsPaused() db.update()")
                database.getFirstDao().updateStatus(FileDownloadStatus.PAUSED, fileId)
                statusByFileId[fileId] = FileDownloadStatus.PAUSED
            }
        }
        return arrayList
    }

    fun updateLinkAndHeader(fileId: String, newDownloadLink: String, newHeader: String): Int {
        // Changes the link and header for the row but does not touch statusByFileId.
        return synchronized(this) {
            database.getFirstDao()
                .updateDownloadLink(fileId, newDownloadLink, newHeader, 5)
        }
    }

    @Synchronized
    fun updateStatus(fileId: String, status: Int) {
        // A status for which isRecoverableStatus is true also stores the current time in epoch
        // seconds. Other statuses change only the status column. In both cases the map is updated
        // afterwards.
        if (DownloadStatusCodes.isRecoverableStatus(status)) {
            database.getFirstDao().updateStatusAndTime(status, fileId, System.currentTimeMillis() / 1000)
        } else {
            database.getFirstDao().updateStatus(status, fileId)
        }
        statusByFileId[fileId] = status
    }
}
