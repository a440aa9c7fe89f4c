/*
 * Declares Room queries on the DownloadItem table, mostly keyed by fileId, to read, insert, update
 * single columns of and delete download rows. Results come back as entities, a nullable status, a
 * LiveData list or raw Cursors, which callers must close. Rows sharing a localPath act as a group
 * that can be counted, listed by priority or deleted together.
 */
package app.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.download.DownloadItem

@Dao
interface DownloadFileDao {

    @Query("SELECT * FROM DownloadItem WHERE fileId = :uid")
    fun getByUid(uid: String): DownloadItem?

    @Query("SELECT * FROM DownloadItem WHERE fileId LIKE '%' || :fileId || '%' AND status = :successStatus")
    fun getFilesByStatus(fileId: String, successStatus: Int): List<DownloadItem>

    /**
     * On a conflict with an existing row's unique key, the old row is deleted and this one
     * inserted; the returned value is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(downloadFileModel: DownloadItem): Long

    /**
     * Writes newDownloadSekPos into downloadedBytes and durationInMillis into offsetBytes; like
     * the other UPDATE methods here, it returns the changed-row count, 0 when no row has this
     * fileId.
     */
    @Query("UPDATE DownloadItem SET downloadedBytes = :newDownloadSekPos,offsetBytes=:durationInMillis WHERE fileId = :fileId")
    fun updatePositionAndDuration(
        newDownloadSekPos: Long,
        durationInMillis: Long,
        fileId: String
    ): Int

    @Query("UPDATE DownloadItem SET position = :progress WHERE fileId = :fileId")
    fun updateProgress(fileId: String, progress: Int): Int

    /**
     * Suspends instead of blocking, stores successStatus in the readyState column and returns no
     * row count.
     */
    @Query("UPDATE DownloadItem SET readyState = :successStatus WHERE fileId = :fileId")
    suspend fun updateSuccessStatus(fileId: String, successStatus: Int)

    /**
     * Sets status and writes lastModified into the quality column.
     */
    @Query("UPDATE DownloadItem SET status = :newDownloadStatus, quality=:lastModified WHERE fileId = :fileId")
    fun updateStatusAndTime(newDownloadStatus: Int, fileId: String, lastModified: Long): Int

    @Query("UPDATE DownloadItem SET status = :newDownloadStatus WHERE fileId = :fileId")
    fun updateStatus(newDownloadStatus: Int, fileId: String): Int

    /**
     * fileSize is stored in the lastModified column.
     */
    @Query("UPDATE DownloadItem SET lastModified = :fileSize WHERE fileId = :fileId")
    fun updateFileSize(fileId: String, fileSize: Long): Int

    @Query("SELECT status FROM DownloadItem WHERE fileId = :fileId")
    fun getDownloadStatus(fileId: String): Int?

    @Query("DELETE FROM DownloadItem WHERE fileId = :fileId")
    fun delete(fileId: String)

    /**
     * Room re-runs the query and emits a new list whenever the DownloadItem table changes while
     * this LiveData is observed.
     */
    @get:Query("SELECT * FROM DownloadItem")
    val allLiveData: LiveData<List<DownloadItem>>

    /**
     * Writes newDownloadLink into name and newHeader into category, and sets status, all in one
     * statement.
     */
    @Query("UPDATE DownloadItem SET name = :newDownloadLink, category=:newHeader,status=:status WHERE fileId = :fileId")
    fun updateDownloadLink(
        fileId: String,
        newDownloadLink: String,
        newHeader: String,
        status: Int
    ): Int

    @Query("SELECT * FROM DownloadItem ")
    fun queryAllRows(): Cursor?

    @Query("delete from DownloadItem where fileId = :fileId")
    fun removeFile(fileId: String)

    /**
     * One row for the group (rows sharing localPath).
     */
    @Query("select * from DownloadItem where localPath = :group group by localPath ")
    fun queryByGroup(group: String): Cursor?

    @Query("select count(*) from DownloadItem where localPath=:group")
    fun queryGroupRows(group: String): Cursor?

    @Query("delete from DownloadItem where localPath=:group")
    fun deleteGroup(group: String)

    @Query("select * from DownloadItem where localPath=:group order by priority asc")
    fun queryGroupForDisplay(group: String): Cursor?

    @Query("select * from DownloadItem order by url, priority asc")
    fun queryAllFiles(): Cursor?

    @Query("select * from DownloadItem order by url,priority asc")
    fun queryAllEntries(): Cursor?
}
