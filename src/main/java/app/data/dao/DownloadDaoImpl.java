/*
 * Maps DownloadItem objects to and from rows of the SQLite table new_downloads through Room, using
 * the RoomDatabase passed to the constructor. Writes take one of two routes. insertFile goes
 * through an insertion adapter that binds all twenty-one entity values. The other writes use
 * shared precompiled UPDATE or DELETE statements keyed on i or gn, each run in its own transaction
 * and handed back to its cache afterward. Reads come in four shapes: raw Cursors the caller must
 * close, a blocking list or single item, a coroutine-suspending list, and a LiveData list that
 * Room recomputes when new_downloads changes. Each row-to-object read resolves the same twenty-one
 * column indexes, builds a DownloadItem from twenty of them, then sets its status from st.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.DownloadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every field is final and set once in the constructor, so one instance serves every caller. Each
 * method acquires what it needs and gives it back before returning. Method and parameter names do
 * not always match the columns they touch, so the SQL text in each method or statement decides
 * which column is read or written.
 */
public final class DownloadDaoImpl implements  DownloadFileDao  {
      /**
       * The single database handle behind every query, statement and transaction here. The
       * coroutine and LiveData callables reach it through getDatabase instead of this field.
       */
      private final RoomDatabase db;
      
      /**
       * Binds all twenty-one entity values for insertFile. It is itself a shared statement, so its
       * INSERT is compiled once and reused by later inserts.
       */
      private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;
      
      private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;
      
      private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;
      
      /**
       * Each SharedSQLiteStatement below wraps one fixed SQL text, compiled once, handed out by
       * acquire and returned by release. A method that acquires one must release it, otherwise the
       * next caller gets a freshly compiled statement instead of the cached one. This one serves
       * updateStatus.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
      
      /**
       * Serves updatePositionAndDuration, which writes seekPos and duration together in one
       * statement.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateSeekPosAndDuration;
      
      private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;
      
      /**
       * Serves updateStatusAndTime, which writes st and m in one statement so both change in the
       * same transaction.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndM;
      
      /**
       * Serves updateProgress, which writes download_process only.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProcess;
      
      private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatuses;
      
      /**
       * Serves deleteGroup. It matches on gn, so one execution can remove many rows.
       */
      private final SharedSQLiteStatement __preparedStmtOfDeleteByGroup;
      
      /**
       * Serves removeFile. It matches on i exactly.
       */
      private final SharedSQLiteStatement __preparedStmtOfDeleteById;
      
      /**
       * Serves updateDownloadLink, which sets u, ai and st in one statement.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateUrlAndAiStatus;
      
      /**
       * Serves resetUrl.
       */
      private final SharedSQLiteStatement __preparedStmtOfResetUrl;
      
      /**
       * Serves updateFileSize.
       */
      private final SharedSQLiteStatement __preparedStmtOfUpdateFileSize;
      
      /**
       * Only creates the adapter and statement objects. The SQL from each createQuery is compiled
       * when that statement is first acquired, so a faulty statement surfaces at the first call of
       * the method that uses it, not here. All of them share the passed-in database, which must be
       * the one holding new_downloads.
       */
      public DownloadDaoImpl(@NonNull final RoomDatabase __db) {
            this.db = __db;
            // Bind positions 1 to 21 follow the column list in createQuery one to one. Reordering
            // either side without the other would store values in the wrong columns.
            this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
                  @Override
      
                  protected void bind(@NonNull final SupportSQLiteStatement stmt,
      
                          @NonNull final DownloadItem entity) {
                        // The file id is bound with no null check, so every inserted row gets a
                        // value in i, the column that the id-keyed updates and deletes match on.
                        stmt.bindString(1, entity.getFileId());
                        // Each nullable field follows the same rule: a null value is stored as SQL
                        // NULL, not as an empty string or zero. That lets the readers' isNull
                        // checks hand null back.
                        if (entity.getName() == null) {
                              stmt.bindNull(2);
                        } else {
                              stmt.bindString(2, entity.getName());
                        }
                        // Binding is by position, so getName lands in u at position 2 and getUrl
                        // in n at position 3, in the order the column list gives.
                        if (entity.getUrl() == null) {
                              stmt.bindNull(3);
                        } else {
                              stmt.bindString(3, entity.getUrl());
                        }
                        // getLocalPath is stored in gn, the column that deleteGroup and the group
                        // queries compare against. This value therefore decides which group a row
                        // belongs to.
                        if (entity.getLocalPath() == null) {
                              stmt.bindNull(4);
                        } else {
                              stmt.bindString(4, entity.getLocalPath());
                        }
                        // getCategory fills ai, which updateDownloadLink later overwrites without
                        // touching the other columns.
                        if (entity.getCategory() == null) {
                              stmt.bindNull(5);
                        } else {
                              stmt.bindString(5, entity.getCategory());
                        }
                        // Integer values are bound with bindLong, and an int widens to a long with
                        // no loss.
                        if (entity.getMediaType() == null) {
                              stmt.bindNull(6);
                        } else {
                              stmt.bindLong(6, entity.getMediaType());
                        }
                        // getQuality fills m. That is the column getAllLiveData and getByUid sort
                        // on, and updateStatusAndTime overwrites it with its time argument.
                        if (entity.getQuality() == null) {
                              stmt.bindNull(7);
                        } else {
                              stmt.bindLong(7, entity.getQuality());
                        }
                        if (entity.getReadyState() == null) {
                              stmt.bindNull(8);
                        } else {
                              stmt.bindLong(8, entity.getReadyState());
                        }
                        // getPosition is bound as a primitive with no null branch, so
                        // download_process always receives a number. updateProgress rewrites it
                        // later.
                        stmt.bindLong(9, entity.getPosition());
                        if (entity.getExtra() == null) {
                              stmt.bindNull(10);
                        } else {
                              stmt.bindString(10, entity.getExtra());
                        }
                        if (entity.getPriority() == null) {
                              stmt.bindNull(11);
                        } else {
                              stmt.bindLong(11, entity.getPriority());
                        }
                        if (entity.getSubtitle() == null) {
                              stmt.bindNull(12);
                        } else {
                              stmt.bindString(12, entity.getSubtitle());
                        }
                        // These three long values go to seekPos, duration and fileSize with no
                        // null branch. updatePositionAndDuration and updateFileSize rewrite them
                        // later.
                        stmt.bindLong(13, entity.getDownloadedBytes());
                        stmt.bindLong(14, entity.getOffsetBytes());
                        stmt.bindLong(15, entity.getLastModified());
                        if (entity.getRetryCount() == null) {
                              stmt.bindNull(16);
                        } else {
                              stmt.bindLong(16, entity.getRetryCount());
                        }
                        if (entity.getStartTime() == null) {
                              stmt.bindNull(17);
                        } else {
                              stmt.bindLong(17, entity.getStartTime());
                        }
                        if (entity.getEndTime() == null) {
                              stmt.bindNull(18);
                        } else {
                              stmt.bindLong(18, entity.getEndTime());
                        }
                        if (entity.getCreatedAt() == null) {
                              stmt.bindNull(19);
                        } else {
                              stmt.bindLong(19, entity.getCreatedAt());
                        }
                        if (entity.getErrorMessage() == null) {
                              stmt.bindNull(20);
                        } else {
                              stmt.bindString(20, entity.getErrorMessage());
                        }
                        // Status goes last, into st. A null status stores NULL, and such a row
                        // then fails every st = n test and also st != 0, so none of the
                        // status-filtered queries return it.
                        if (entity.getStatus() == null) {
                              stmt.bindNull(21);
                        } else {
                              stmt.bindLong(21, entity.getStatus());
                        }
                  }

                  @Override
                  @NonNull

                  protected String createQuery() {
                        // OR REPLACE means that when a new row clashes with an existing one on a
                        // unique or primary key, SQLite deletes the old row first. Re-inserting an
                        // item therefore overwrites every column instead of failing or merging
                        // field by field.
                        return "INSERT OR REPLACE INTO `new_downloads` (`i`,`u`,`n`,`gn`,`ai`,`ints`,`m`,`has_subtitle`,`download_process`,`thumb_url`,`is_hd`,`coverUrl`,`seekPos`,`duration`,`fileSize`,`has_cover`,`intro_start`,`intro_end`,`cast_start`,`next_episode_uid`,`st`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                  }
            };
            this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
                  @Override
      
                  protected void bind(@NonNull final SupportSQLiteStatement stmt,
      
                          @NonNull final DownloadItem entity) {
                        stmt.bindString(1, entity.getFileId());
                  }

                  @Override
                  @NonNull

                  protected String createQuery() {
                        return "DELETE FROM `new_downloads` WHERE `i` = ?";
                  }
            };
            this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
                  @Override
      
                  protected void bind(@NonNull final SupportSQLiteStatement stmt,
      
                          @NonNull final DownloadItem entity) {
                        stmt.bindString(1, entity.getFileId());
                        if (entity.getName() == null) {
                              stmt.bindNull(2);
                        } else {
                              stmt.bindString(2, entity.getName());
                        }
                        if (entity.getUrl() == null) {
                              stmt.bindNull(3);
                        } else {
                              stmt.bindString(3, entity.getUrl());
                        }
                        if (entity.getLocalPath() == null) {
                              stmt.bindNull(4);
                        } else {
                              stmt.bindString(4, entity.getLocalPath());
                        }
                        if (entity.getCategory() == null) {
                              stmt.bindNull(5);
                        } else {
                              stmt.bindString(5, entity.getCategory());
                        }
                        if (entity.getMediaType() == null) {
                              stmt.bindNull(6);
                        } else {
                              stmt.bindLong(6, entity.getMediaType());
                        }
                        if (entity.getQuality() == null) {
                              stmt.bindNull(7);
                        } else {
                              stmt.bindLong(7, entity.getQuality());
                        }
                        if (entity.getReadyState() == null) {
                              stmt.bindNull(8);
                        } else {
                              stmt.bindLong(8, entity.getReadyState());
                        }
                        stmt.bindLong(9, entity.getPosition());
                        if (entity.getExtra() == null) {
                              stmt.bindNull(10);
                        } else {
                              stmt.bindString(10, entity.getExtra());
                        }
                        if (entity.getPriority() == null) {
                              stmt.bindNull(11);
                        } else {
                              stmt.bindLong(11, entity.getPriority());
                        }
                        if (entity.getSubtitle() == null) {
                              stmt.bindNull(12);
                        } else {
                              stmt.bindString(12, entity.getSubtitle());
                        }
                        stmt.bindLong(13, entity.getDownloadedBytes());
                        stmt.bindLong(14, entity.getOffsetBytes());
                        stmt.bindLong(15, entity.getLastModified());
                        if (entity.getRetryCount() == null) {
                              stmt.bindNull(16);
                        } else {
                              stmt.bindLong(16, entity.getRetryCount());
                        }
                        if (entity.getStartTime() == null) {
                              stmt.bindNull(17);
                        } else {
                              stmt.bindLong(17, entity.getStartTime());
                        }
                        if (entity.getEndTime() == null) {
                              stmt.bindNull(18);
                        } else {
                              stmt.bindLong(18, entity.getEndTime());
                        }
                        if (entity.getCreatedAt() == null) {
                              stmt.bindNull(19);
                        } else {
                              stmt.bindLong(19, entity.getCreatedAt());
                        }
                        if (entity.getErrorMessage() == null) {
                              stmt.bindNull(20);
                        } else {
                              stmt.bindString(20, entity.getErrorMessage());
                        }
                        if (entity.getStatus() == null) {
                              stmt.bindNull(21);
                        } else {
                              stmt.bindLong(21, entity.getStatus());
                        }
                        stmt.bindString(22, entity.getFileId());
                  }

                  @Override
                  @NonNull

                  protected String createQuery() {
                        return "UPDATE OR REPLACE `new_downloads` SET `i` = ?,`u` = ?,`n` = ?,`gn` = ?,`ai` = ?,`ints` = ?,`m` = ?,`has_subtitle` = ?,`download_process` = ?,`thumb_url` = ?,`is_hd` = ?,`coverUrl` = ?,`seekPos` = ?,`duration` = ?,`fileSize` = ?,`has_cover` = ?,`intro_start` = ?,`intro_end` = ?,`cast_start` = ?,`next_episode_uid` = ?,`st` = ? WHERE `i` = ?";
                  }
            };
            this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Placeholders bind in SQL order: the status value first, then the id that
                        // selects the row.
                        final String _query = "UPDATE new_downloads SET st = ? WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateSeekPosAndDuration = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Three placeholders, in this order: seekPos, duration, then the row's i.
                        final String _query = "UPDATE new_downloads SET seekPos = ? , duration = ? WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        final String _query = "UPDATE new_downloads SET duration = ? WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateStatusAndM = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Three placeholders, in this order: st, m, then the row's i.
                        final String _query = "UPDATE new_downloads SET st = ? , m = ? WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateDownloadProcess = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Two placeholders: the download_process value, then the row's i.
                        final String _query = "UPDATE new_downloads SET download_process = ? WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfDeleteAllStatuses = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        final String _query = "DELETE FROM new_downloads WHERE st = 5 OR st = 1  OR st = 2 OR st = 3 OR st = 0 OR st = 4";
                        return _query;
                  }
            };
            this.__preparedStmtOfDeleteByGroup = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Removes every row whose gn equals the bound value, however many there
                        // are.
                        final String _query = "DELETE FROM new_downloads WHERE gn = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Matches one id exactly, unlike the LIKE lookups the readers use.
                        final String _query = "DELETE FROM new_downloads WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateUrlAndAiStatus = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Four placeholders, in SET order u, ai, st, followed by the row's i for
                        // the WHERE clause.
                        final String _query = "UPDATE new_downloads SET u = ? , ai = ? , st = ? WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfResetUrl = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Only i is a placeholder. u always receives the constant 5 written in the
                        // SQL text, whatever the caller passes.
                        final String _query = "UPDATE new_downloads SET u = 5 WHERE i = ?";
                        return _query;
                  }
            };
            this.__preparedStmtOfUpdateFileSize = new SharedSQLiteStatement(__db) {
                  @Override
                  @NonNull

                  public String createQuery() {
                        // Two placeholders: the new fileSize, then the row's i.
                        final String _query = "UPDATE new_downloads SET fileSize = ? WHERE i = ?";
                        return _query;
                  }
            };
      }

      // Gives the query callables access to the database.
      static RoomDatabase getDatabase(final DownloadDaoImpl dao) {
            return dao.db;
      }

      /**
       * Returns an empty list, because every column here is bound and read directly as a plain
       * string or number with no type converter involved.
       */
      public static List getRequiredConverters() {
            return Collections.emptyList();
      }

      /**
       * Returns the SQLite row id of the inserted row. With OR REPLACE a clashing row is removed
       * first, so the new row can get a different row id from the one it replaced.
       */
      @Override
      public long insertFile(final DownloadItem item) {
            // Throws when the caller is inside a suspending Room transaction, which keeps this
            // blocking write out of it. Every blocking method here starts with the same guard.
            db.assertNotSuspendingTransaction();
            // The insert runs in its own transaction. If insertAndReturnId throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            db.beginTransaction();
            try {
                  final long _result = __insertionAdapterOfDownloadItem.insertAndReturnId(item);
                  db.setTransactionSuccessful();
                  return _result;
            } finally {
                  // Ends the transaction in every case and commits only if it was marked
                  // successful. Room also notes the table change for its observers here, such as
                  // the LiveData from getAllLiveData.
                  db.endTransaction();
            }
      }

      /**
       * Returns a raw Cursor over rows whose st is 6 or 1. The caller owns the cursor, must close
       * it, and reads columns by name, since no DownloadItem mapping happens here.
       */
      @Override
      public Cursor queryAllFiles() {
            final String _sql = "SELECT * FROM new_downloads WHERE st = 6 OR  st = 1";
            // Zero arguments, because the status values are literals in the SQL text.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            final Cursor _result = db.query(_statement);
            return _result;
      }

      /**
       * Returns rows whose st is 6, 8 or 7. Rows with st 6 also appear in queryAllFiles, so the
       * two results can overlap.
       */
      @Override
      public Cursor queryAllEntries() {
            final String _sql = "SELECT * FROM new_downloads WHERE st = 6 OR st = 8 OR st = 7";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            final Cursor _result = db.query(_statement);
            return _result;
      }

      /**
       * Returns the rows of the given group whose st is exactly 0. queryGroupRows returns the same
       * group's other rows, except those whose st is NULL.
       */
      @Override
      public Cursor queryGroupForDisplay(final String group) {
            final String _sql = "SELECT * FROM new_downloads WHERE gn =? AND  st = 0";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // The group string is compared with gn by plain equality, not the substring match the
            // LIKE lookups use.
            _statement.bindString(_argIndex, group);
            final Cursor _result = db.query(_statement);
            return _result;
      }

      /**
       * The parentheses matter. Without them AND binds tighter than OR, so the query would read st
       * = 5 OR (st = 1 AND gn = ?) and return st 5 rows from every group.
       */
      @Override
      public Cursor queryPendingGroupRows(final String group) {
            final String _sql = "SELECT * FROM new_downloads WHERE (st = 5 OR  st = 1) AND gn = ?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            _statement.bindString(_argIndex, group);
            final Cursor _result = db.query(_statement);
            return _result;
      }

      /**
       * Returns how many rows changed, which is 0 when no row has that i. A caller can use that to
       * tell a missing row from a completed write.
       */
      @Override
      public int updateStatus(final int status, final String fileId) {
            db.assertNotSuspendingTransaction();
            // Takes the cached compiled UPDATE. Binding after acquire overwrites whatever the
            // previous caller left bound.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, status);
            _argIndex = 2;
            _stmt.bindString(_argIndex, fileId);
            // The outer finally releases the statement even when beginTransaction or the update
            // throws, so the cached statement is never left checked out.
            try {
                  db.beginTransaction();
                  try {
                        // executeUpdateDelete reports how many rows the UPDATE touched. That count
                        // is returned only after the transaction is marked successful, and the
                        // inner finally then commits.
                        final int _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfUpdateStatus.release(_stmt);
            }
      }

      /**
       * Deletes the row whose i equals the id and discards the affected-row count, so deleting an
       * id that does not exist passes silently.
       */
      @Override
      public void removeFile(final String fileId) {
            db.assertNotSuspendingTransaction();
            // Same acquire, bind, transaction and release sequence as updateStatus, with the
            // release in the outer finally so it runs on every path.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
            int _argIndex = 1;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfDeleteById.release(_stmt);
            }
      }

      /**
       * Writes seekPos and duration in one statement and one transaction, so no reader sees one
       * updated without the other. Returns the number of rows changed, 0 for an unknown id.
       */
      @Override
      public int updatePositionAndDuration(final long seekPos, final long duration,
              final String fileId) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeekPosAndDuration.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, seekPos);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, duration);
            _argIndex = 3;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        final int _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfUpdateSeekPosAndDuration.release(_stmt);
            }
      }

      /**
       * Blocking read of every row whose i contains uid as a substring and whose st equals status.
       * For example, uid 42 matches the ids a42b and 420 but not 4-2. Any % or _ inside uid acts
       * as a LIKE wildcard rather than a literal character, and SQLite's LIKE ignores case for
       * ASCII letters.
       */
      @Override
      public List<DownloadItem> getFilesByStatus(final String uid, final int status) {
            final String _sql = "SELECT * FROM new_downloads WHERE i LIKE '%' || ? || '%' AND st =?";
            // Two arguments: the substring first, then the status, matching the order of the ?
            // marks in the SQL.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            _statement.bindString(_argIndex, uid);
            _argIndex = 2;
            _statement.bindLong(_argIndex, status);
            db.assertNotSuspendingTransaction();
            // maybeCopy false keeps the live cursor instead of copying it into memory. The null
            // cancellation signal means this read cannot be cancelled once it starts.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                  // Column positions are looked up once per query, not once per row.
                  // getColumnIndexOrThrow throws if a column is missing, so a renamed column fails
                  // on the first read instead of producing wrong data.
                  final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                  final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
                  final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
                  final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "gn");
                  final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ai");
                  final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ints");
                  final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
                  final int _cursorIndexOfReadyState = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subtitle");
                  final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_process");
                  final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
                  final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hd");
                  final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                  final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "seekPos");
                  final int _cursorIndexOfOffsetBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                  final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                  final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_cover");
                  final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_start");
                  final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_end");
                  final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start");
                  final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "next_episode_uid");
                  final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
                  // The list is sized to the row count up front, so filling it never needs to grow
                  // it.
                  final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                        final DownloadItem _item;
                        final String _tmpFileId;
                        // The id is read with no null check, mirroring the insert, which always
                        // binds i.
                        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                        final String _tmpUrl;
                        // Nullable columns are tested with isNull first so that SQL NULL comes
                        // back as Java null, rather than being passed to getString or getInt.
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                              _tmpUrl = null;
                        } else {
                              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                              _tmpName = null;
                        } else {
                              _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                              _tmpLocalPath = null;
                        } else {
                              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                              _tmpCategory = null;
                        } else {
                              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        // ints, m, has_subtitle, is_hd and has_cover are held as boxed Integer, so
                        // a NULL in any of them survives the mapping.
                        final Integer _tmpMediaType;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                              _tmpMediaType = null;
                        } else {
                              _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        }
                        final Integer _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                              _tmpQuality = null;
                        } else {
                              _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                        }
                        final Integer _tmpReadyState;
                        if (_cursor.isNull(_cursorIndexOfReadyState)) {
                              _tmpReadyState = null;
                        } else {
                              _tmpReadyState = _cursor.getInt(_cursorIndexOfReadyState);
                        }
                        // download_process is read as a primitive int with no null check, matching
                        // the unconditional bind on insert.
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpExtra;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                              _tmpExtra = null;
                        } else {
                              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        }
                        final Integer _tmpPriority;
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                              _tmpPriority = null;
                        } else {
                              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                              _tmpSubtitle = null;
                        } else {
                              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        // seekPos, duration and fileSize are read as primitive longs with no null
                        // check, matching the unconditional binds on insert.
                        final long _tmpDownloadedBytes;
                        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                        final long _tmpOffsetBytes;
                        _tmpOffsetBytes = _cursor.getLong(_cursorIndexOfOffsetBytes);
                        final long _tmpLastModified;
                        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        final Integer _tmpRetryCount;
                        if (_cursor.isNull(_cursorIndexOfRetryCount)) {
                              _tmpRetryCount = null;
                        } else {
                              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        }
                        // intro_start, intro_end and cast_start are held as boxed Long, so a NULL
                        // in any of them survives the mapping.
                        final Long _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                              _tmpStartTime = null;
                        } else {
                              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        }
                        final Long _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                              _tmpEndTime = null;
                        } else {
                              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                              _tmpCreatedAt = null;
                        } else {
                              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpErrorMessage;
                        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                              _tmpErrorMessage = null;
                        } else {
                              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                        }
                        // The constructor takes twenty values in this fixed order and no status.
                        // Reordering the temporaries would silently swap fields of the same type,
                        // such as two Strings.
                        _item = new DownloadItem(_tmpFileId,_tmpUrl,_tmpName,_tmpLocalPath,_tmpCategory,_tmpMediaType,_tmpQuality,_tmpReadyState,_tmpPosition,_tmpExtra,_tmpPriority,_tmpSubtitle,_tmpDownloadedBytes,_tmpOffsetBytes,_tmpLastModified,_tmpRetryCount,_tmpStartTime,_tmpEndTime,_tmpCreatedAt,_tmpErrorMessage);
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                              _tmpStatus = null;
                        } else {
                              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // The status is applied through setStatus after construction, taken from
                        // st, and may be null.
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                  }
                  return _result;
            } finally {
                  // Closing the cursor and releasing the query in finally frees both even if
                  // mapping throws. After release the RoomSQLiteQuery is back in Room's pool and
                  // must not be touched again.
                  _cursor.close();
                  _statement.release();
            }
      }

      /**
       * Same query and mapping as getFilesByStatus, but as a suspending call. The Object return
       * and Continuation parameter are how a Kotlin suspend function looks from Java. The list
       * arrives through the continuation, and the method may return before the query has run.
       */
      @Override
      public Object findListByIdAndStatus(final String uid, final int status,
              final Continuation<? super List<DownloadItem>> $completion) {
            final String _sql = "SELECT * FROM new_downloads WHERE i LIKE '%' || ? || '%' AND st =?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            _statement.bindString(_argIndex, uid);
            _argIndex = 2;
            _statement.bindLong(_argIndex, status);
            // The cancellation signal lets cancelling the calling coroutine abort the query while
            // SQLite is still running it.
            final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
            // false means the read is not wrapped in a transaction. Room runs the callable off the
            // caller's thread and resumes the continuation with the callable's result or
            // exception.
            return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DownloadItem>>() {
                  @Override
                  public List<DownloadItem> call() throws Exception {
                        // Inside the callable the database is reached through getDatabase. The
                        // query bound above is used here, possibly on another thread and after the
                        // outer method has returned.
                        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.getDatabase(DownloadDaoImpl.this), _statement, false, null);
                        try {
                              final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                              final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
                              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
                              final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "gn");
                              final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ai");
                              final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ints");
                              final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
                              final int _cursorIndexOfReadyState = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subtitle");
                              final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_process");
                              final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
                              final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hd");
                              final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                              final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "seekPos");
                              final int _cursorIndexOfOffsetBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                              final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                              final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_cover");
                              final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_start");
                              final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_end");
                              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start");
                              final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "next_episode_uid");
                              final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
                              // The same twenty-one columns and the same constructor order as
                              // getFilesByStatus, so a column added to the table has to be added
                              // to every reader alike.
                              final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
                              while(_cursor.moveToNext()) {
                                    final DownloadItem _item;
                                    final String _tmpFileId;
                                    _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                                          _tmpUrl = null;
                                    } else {
                                          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                    }
                                    final String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfName)) {
                                          _tmpName = null;
                                    } else {
                                          _tmpName = _cursor.getString(_cursorIndexOfName);
                                    }
                                    final String _tmpLocalPath;
                                    if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                                          _tmpLocalPath = null;
                                    } else {
                                          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                                    }
                                    final String _tmpCategory;
                                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                                          _tmpCategory = null;
                                    } else {
                                          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                    }
                                    final Integer _tmpMediaType;
                                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                                          _tmpMediaType = null;
                                    } else {
                                          _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                                    }
                                    final Integer _tmpQuality;
                                    if (_cursor.isNull(_cursorIndexOfQuality)) {
                                          _tmpQuality = null;
                                    } else {
                                          _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                                    }
                                    final Integer _tmpReadyState;
                                    if (_cursor.isNull(_cursorIndexOfReadyState)) {
                                          _tmpReadyState = null;
                                    } else {
                                          _tmpReadyState = _cursor.getInt(_cursorIndexOfReadyState);
                                    }
                                    final int _tmpPosition;
                                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                    final String _tmpExtra;
                                    if (_cursor.isNull(_cursorIndexOfExtra)) {
                                          _tmpExtra = null;
                                    } else {
                                          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                                    }
                                    final Integer _tmpPriority;
                                    if (_cursor.isNull(_cursorIndexOfPriority)) {
                                          _tmpPriority = null;
                                    } else {
                                          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                                    }
                                    final String _tmpSubtitle;
                                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                                          _tmpSubtitle = null;
                                    } else {
                                          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                                    }
                                    final long _tmpDownloadedBytes;
                                    _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                                    final long _tmpOffsetBytes;
                                    _tmpOffsetBytes = _cursor.getLong(_cursorIndexOfOffsetBytes);
                                    final long _tmpLastModified;
                                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                    final Integer _tmpRetryCount;
                                    if (_cursor.isNull(_cursorIndexOfRetryCount)) {
                                          _tmpRetryCount = null;
                                    } else {
                                          _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                                    }
                                    final Long _tmpStartTime;
                                    if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                          _tmpStartTime = null;
                                    } else {
                                          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                                    }
                                    final Long _tmpEndTime;
                                    if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                          _tmpEndTime = null;
                                    } else {
                                          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                    }
                                    final Long _tmpCreatedAt;
                                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                          _tmpCreatedAt = null;
                                    } else {
                                          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                                    }
                                    final String _tmpErrorMessage;
                                    if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                                          _tmpErrorMessage = null;
                                    } else {
                                          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                                    }
                                    _item = new DownloadItem(_tmpFileId,_tmpUrl,_tmpName,_tmpLocalPath,_tmpCategory,_tmpMediaType,_tmpQuality,_tmpReadyState,_tmpPosition,_tmpExtra,_tmpPriority,_tmpSubtitle,_tmpDownloadedBytes,_tmpOffsetBytes,_tmpLastModified,_tmpRetryCount,_tmpStartTime,_tmpEndTime,_tmpCreatedAt,_tmpErrorMessage);
                                    final Integer _tmpStatus;
                                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                                          _tmpStatus = null;
                                    } else {
                                          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                    }
                                    _item.setStatus(_tmpStatus);
                                    _result.add(_item);
                              }
                              return _result;
                        } finally {
                              _cursor.close();
                              // The query is released here, inside the callable, because it has to
                              // stay bound until the callable runs. Releasing it in the outer
                              // method could return it to the pool before the query had used it.
                              _statement.release();
                        }
                  }
            }, $completion);
      }

      /**
       * Overwrites u with the literal from the SQL text on the row whose i equals fileId. The
       * affected-row count is dropped, so an unknown id changes nothing and reports nothing.
       */
      @Override
      public void resetUrl(final String fileId) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfResetUrl.acquire();
            int _argIndex = 1;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfResetUrl.release(_stmt);
            }
      }

      /**
       * Deletes every row whose gn equals groupId in one transaction. Either all matching rows go
       * or, if the delete throws, none of them do.
       */
      @Override
      public void deleteGroup(final String groupId) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroup.acquire();
            int _argIndex = 1;
            _stmt.bindString(_argIndex, groupId);
            try {
                  db.beginTransaction();
                  try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfDeleteByGroup.release(_stmt);
            }
      }

      /**
       * Returns a LiveData over every row that is recomputed whenever new_downloads is
       * invalidated. The query runs while the LiveData has active observers, and each run builds a
       * fresh list.
       */
      @Override
      public LiveData<List<DownloadItem>> getAllLiveData() {
            // Largest m first. SQLite sorts NULL below every value, so rows with a NULL m come
            // last.
            final String _sql = "SELECT * FROM new_downloads ORDER BY m DESC";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            // The table-name array tells the invalidation tracker which writes should trigger a
            // re-query. false means each run is not wrapped in a transaction.
            return db.getInvalidationTracker().createLiveData(new String[]{"new_downloads"}, false, new Callable<List<DownloadItem>>() {
                  @Override
                  public List<DownloadItem> call() throws Exception {
                        // Every recomputation reuses the single query acquired above, which is why
                        // it is not released at the end of a run.
                        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.getDatabase(DownloadDaoImpl.this), _statement, false, null);
                        try {
                              final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                              final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
                              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
                              final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "gn");
                              final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ai");
                              final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ints");
                              final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
                              final int _cursorIndexOfReadyState = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subtitle");
                              final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_process");
                              final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
                              final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hd");
                              final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                              final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "seekPos");
                              final int _cursorIndexOfOffsetBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                              final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                              final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_cover");
                              final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_start");
                              final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_end");
                              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start");
                              final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "next_episode_uid");
                              final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
                              final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
                              while(_cursor.moveToNext()) {
                                    final DownloadItem _item;
                                    final String _tmpFileId;
                                    _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                                          _tmpUrl = null;
                                    } else {
                                          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                    }
                                    final String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfName)) {
                                          _tmpName = null;
                                    } else {
                                          _tmpName = _cursor.getString(_cursorIndexOfName);
                                    }
                                    final String _tmpLocalPath;
                                    if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                                          _tmpLocalPath = null;
                                    } else {
                                          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                                    }
                                    final String _tmpCategory;
                                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                                          _tmpCategory = null;
                                    } else {
                                          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                    }
                                    final Integer _tmpMediaType;
                                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                                          _tmpMediaType = null;
                                    } else {
                                          _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                                    }
                                    final Integer _tmpQuality;
                                    if (_cursor.isNull(_cursorIndexOfQuality)) {
                                          _tmpQuality = null;
                                    } else {
                                          _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                                    }
                                    final Integer _tmpReadyState;
                                    if (_cursor.isNull(_cursorIndexOfReadyState)) {
                                          _tmpReadyState = null;
                                    } else {
                                          _tmpReadyState = _cursor.getInt(_cursorIndexOfReadyState);
                                    }
                                    final int _tmpPosition;
                                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                    final String _tmpExtra;
                                    if (_cursor.isNull(_cursorIndexOfExtra)) {
                                          _tmpExtra = null;
                                    } else {
                                          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                                    }
                                    final Integer _tmpPriority;
                                    if (_cursor.isNull(_cursorIndexOfPriority)) {
                                          _tmpPriority = null;
                                    } else {
                                          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                                    }
                                    final String _tmpSubtitle;
                                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                                          _tmpSubtitle = null;
                                    } else {
                                          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                                    }
                                    final long _tmpDownloadedBytes;
                                    _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                                    final long _tmpOffsetBytes;
                                    _tmpOffsetBytes = _cursor.getLong(_cursorIndexOfOffsetBytes);
                                    final long _tmpLastModified;
                                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                    final Integer _tmpRetryCount;
                                    if (_cursor.isNull(_cursorIndexOfRetryCount)) {
                                          _tmpRetryCount = null;
                                    } else {
                                          _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                                    }
                                    final Long _tmpStartTime;
                                    if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                          _tmpStartTime = null;
                                    } else {
                                          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                                    }
                                    final Long _tmpEndTime;
                                    if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                          _tmpEndTime = null;
                                    } else {
                                          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                                    }
                                    final Long _tmpCreatedAt;
                                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                          _tmpCreatedAt = null;
                                    } else {
                                          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                                    }
                                    final String _tmpErrorMessage;
                                    if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                                          _tmpErrorMessage = null;
                                    } else {
                                          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                                    }
                                    _item = new DownloadItem(_tmpFileId,_tmpUrl,_tmpName,_tmpLocalPath,_tmpCategory,_tmpMediaType,_tmpQuality,_tmpReadyState,_tmpPosition,_tmpExtra,_tmpPriority,_tmpSubtitle,_tmpDownloadedBytes,_tmpOffsetBytes,_tmpLastModified,_tmpRetryCount,_tmpStartTime,_tmpEndTime,_tmpCreatedAt,_tmpErrorMessage);
                                    final Integer _tmpStatus;
                                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                                          _tmpStatus = null;
                                    } else {
                                          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                    }
                                    _item.setStatus(_tmpStatus);
                                    _result.add(_item);
                              }
                              return _result;
                        } finally {
                              // Only the cursor is closed per run, because the query object has to
                              // outlive every run.
                              _cursor.close();
                        }
                  }

                  // Releases the shared query when the callable object itself is finalized, since
                  // no later run can use it by then.
                  @Override
                  protected void finalize() {
                        _statement.release();
                  }
            });
      }

      /**
       * Blocking lookup of one row whose st is 0 and whose i contains uiId as a substring, picking
       * the largest m when several match. For example, with matching rows at m 100 and m 200, it
       * returns the m 200 row. It returns null when nothing matches.
       */
      @Override
      public DownloadItem getByUid(final String uiId) {
            final String _sql = "SELECT * FROM new_downloads WHERE i LIKE '%' || ? || '%' AND st = 0 ORDER BY m DESC LIMIT 1";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            _statement.bindString(_argIndex, uiId);
            db.assertNotSuspendingTransaction();
            // Same cursor settings as getFilesByStatus: a live cursor and no cancellation signal.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                  final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                  final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
                  final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
                  final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "gn");
                  final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ai");
                  final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ints");
                  final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
                  final int _cursorIndexOfReadyState = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subtitle");
                  final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_process");
                  final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
                  final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hd");
                  final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                  final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "seekPos");
                  final int _cursorIndexOfOffsetBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                  final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                  final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_cover");
                  final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_start");
                  final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_end");
                  final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start");
                  final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "next_episode_uid");
                  final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
                  final DownloadItem _result;
                  // LIMIT 1 leaves at most one row. moveToFirst is false on an empty result, which
                  // leads to the null return instead of reading a row.
                  if(_cursor.moveToFirst()) {
                        final String _tmpFileId;
                        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                              _tmpUrl = null;
                        } else {
                              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                              _tmpName = null;
                        } else {
                              _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                              _tmpLocalPath = null;
                        } else {
                              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                              _tmpCategory = null;
                        } else {
                              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final Integer _tmpMediaType;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                              _tmpMediaType = null;
                        } else {
                              _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        }
                        final Integer _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                              _tmpQuality = null;
                        } else {
                              _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                        }
                        final Integer _tmpReadyState;
                        if (_cursor.isNull(_cursorIndexOfReadyState)) {
                              _tmpReadyState = null;
                        } else {
                              _tmpReadyState = _cursor.getInt(_cursorIndexOfReadyState);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpExtra;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                              _tmpExtra = null;
                        } else {
                              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        }
                        final Integer _tmpPriority;
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                              _tmpPriority = null;
                        } else {
                              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                              _tmpSubtitle = null;
                        } else {
                              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final long _tmpDownloadedBytes;
                        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                        final long _tmpOffsetBytes;
                        _tmpOffsetBytes = _cursor.getLong(_cursorIndexOfOffsetBytes);
                        final long _tmpLastModified;
                        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        final Integer _tmpRetryCount;
                        if (_cursor.isNull(_cursorIndexOfRetryCount)) {
                              _tmpRetryCount = null;
                        } else {
                              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        }
                        final Long _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                              _tmpStartTime = null;
                        } else {
                              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        }
                        final Long _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                              _tmpEndTime = null;
                        } else {
                              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                              _tmpCreatedAt = null;
                        } else {
                              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpErrorMessage;
                        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                              _tmpErrorMessage = null;
                        } else {
                              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                        }
                        _result = new DownloadItem(_tmpFileId,_tmpUrl,_tmpName,_tmpLocalPath,_tmpCategory,_tmpMediaType,_tmpQuality,_tmpReadyState,_tmpPosition,_tmpExtra,_tmpPriority,_tmpSubtitle,_tmpDownloadedBytes,_tmpOffsetBytes,_tmpLastModified,_tmpRetryCount,_tmpStartTime,_tmpEndTime,_tmpCreatedAt,_tmpErrorMessage);
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                              _tmpStatus = null;
                        } else {
                              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // As in the list readers, st is applied after construction, since the
                        // constructor takes no status.
                        _result.setStatus(_tmpStatus);
                  } else {
                        _result = null;
                  }
                  return _result;
            } finally {
                  _cursor.close();
                  _statement.release();
            }
      }

      /**
       * Returns rows whose gn equals the argument and whose st is not 0. The argument is compared
       * with gn whatever its name. SQL comparison with NULL is never true, so rows with a NULL st
       * are returned neither here nor by queryGroupForDisplay.
       */
      @Override
      public Cursor queryGroupRows(final String fileId) {
            final String _sql = "SELECT * FROM new_downloads WHERE gn =? AND  st != 0";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            _statement.bindString(_argIndex, fileId);
            final Cursor _result = db.query(_statement);
            return _result;
      }

      /**
       * Returns every row in descending order of i, as a raw cursor the caller must close.
       */
      @Override
      public Cursor queryAllRows() {
            final String _sql = "SELECT * FROM new_downloads ORDER BY i DESC";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            final Cursor _result = db.query(_statement);
            return _result;
      }

      /**
       * Returns st for the row whose i equals fileId exactly. Null comes back both when no such
       * row exists and when the row's st is NULL, so a null result alone does not prove the row is
       * missing.
       */
      @Override
      public Integer getDownloadStatus(final String fileId) {
            final String _sql = "SELECT st FROM new_downloads WHERE i = ?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            _statement.bindString(_argIndex, fileId);
            db.assertNotSuspendingTransaction();
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                  final Integer _result;
                  if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Index 0 is used because the query selects the single column st.
                        if (_cursor.isNull(0)) {
                              _tmp = null;
                        } else {
                              _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                  } else {
                        _result = null;
                  }
                  return _result;
            } finally {
                  _cursor.close();
                  _statement.release();
            }
      }

      /**
       * Writes the value passed as mediaType into download_process on the row whose i equals
       * fileId, and returns the rows changed. fileId is the first parameter but the second bind,
       * because the SQL places the SET value before the WHERE clause.
       */
      @Override
      public int updateProgress(final String fileId, final int mediaType) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProcess.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, mediaType);
            _argIndex = 2;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        final int _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfUpdateDownloadProcess.release(_stmt);
            }
      }

      /**
       * Sets st and writes time into m in one transaction, which moves the row in the m-ordered
       * reads. For example, if two matching rows with st 0 have m 100 and 200, getByUid returns
       * the second. After updateStatusAndTime(0, firstId, 300), it returns the first.
       */
      @Override
      public int updateStatusAndTime(final int status, final String fileId, final long time) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndM.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, status);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, time);
            _argIndex = 3;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        final int _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfUpdateStatusAndM.release(_stmt);
            }
      }

      /**
       * Writes size into fileSize on the row whose i equals fileId and returns the rows changed.
       * As in updateProgress, the value binds before the id because of the SQL order.
       */
      @Override
      public int updateFileSize(final String fileId, final long size) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileSize.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, size);
            _argIndex = 2;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        final int _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  __preparedStmtOfUpdateFileSize.release(_stmt);
            }
      }

      /**
       * Sets u to itemId, ai to extra and st to status on the row whose i equals fileId, and
       * returns the rows changed. fileId is the first parameter but the last bind, since the SQL
       * lists the SET columns before the WHERE clause. The strings are bound as given, with no
       * null-to-NULL branch like the insert adapter's.
       */
      @Override
      public int updateDownloadLink(final String fileId, final String itemId, final String extra,
              final int status) {
            db.assertNotSuspendingTransaction();
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrlAndAiStatus.acquire();
            int _argIndex = 1;
            _stmt.bindString(_argIndex, itemId);
            _argIndex = 2;
            _stmt.bindString(_argIndex, extra);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, status);
            _argIndex = 4;
            _stmt.bindString(_argIndex, fileId);
            try {
                  db.beginTransaction();
                  try {
                        final int _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                  } finally {
                        db.endTransaction();
                  }
            } finally {
                  // The release runs on every path, including a failed update, so the next
                  // updateDownloadLink call finds the cached statement free.
                  __preparedStmtOfUpdateUrlAndAiStatus.release(_stmt);
            }
      }
}
