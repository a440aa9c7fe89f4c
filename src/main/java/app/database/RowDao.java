/*
 * Room data access for the rows table. Both public operations run as suspend calls through
 * CoroutinesRoom: upsertRows inserts or replaces a list of Row entities in one transaction, and
 * deleteAll empties the table. The constructor builds the insertion adapter, a deletion adapter
 * keyed on roomId, and shared statements for deleting by url and profile and for deleting
 * everything. Nullable Boolean flags are stored as 1, 0 or NULL, and isGrid is stored as 1 or 0.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import common.Unit;

import entities.Row;

import kotlin.coroutines.Continuation;

import sql.SqlStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RowDao implements CollectionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final SharedSQLiteStatement deleteByUrlStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public Object deleteAll(Continuation continuation) {
        // true asks Room for a transaction context; the Callable's Unit comes back through the
        // continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement must be released after use, which the outer finally does even when
                // the delete or the transaction fails.
                SqlStatement _stmt = deleteAllStatement.acquire();

                Unit result;
                try {
                    database.beginTransaction();

                    try {
                        // Removes every row of rows; the count of deleted rows is not used.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(_stmt);
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public Object upsertRows(List rows, Continuation continuation) {
        // Runs on Room's transaction context with the same suspend contract as deleteAll.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The list is written in one transaction: an exception from any insert skips
                // setTransactionSuccessful, so endTransaction rolls back the whole list.
                database.beginTransaction();

                Unit result;
                try {
                    // Because of INSERT OR REPLACE, a row that clashes on a unique key replaces
                    // the stored one instead of raising a constraint error.
                    insertAdapter.insert(rows);
                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

                return result;
            }
        }, continuation);
    }

    public RowDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // There are 17 placeholders in the listed column order, and bindEntity binds them
                // by these positions.
                return "INSERT OR REPLACE INTO `rows` (`roomId`,`url`,`link_key`,`more_type`,`id`,`output_type`,`link_type`,`link_text`,`tagId`,`pageTagId`,`profileId`,`more_url`,`next_page_url`,`show_all`,`more_records`,`is_grid`,`row_addition_time_ns`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SqlStatement statement, Object value) {
                bindEntity(statement, (Row)value);
            }

            // Binds all 17 parameters. roomId, url, linkKey, tagId and pageTagId are always bound
            // as strings, and each other nullable field is checked first so an absent value is
            // stored as SQL NULL.
            protected void bindEntity(SqlStatement statement, Row collection) {
                statement.bindString(1, collection.getRoomId());
                statement.bindString(2, collection.getUrl());
                statement.bindString(3, collection.getLinkKey());
                if(collection.getMoreType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long)collection.getMoreType().intValue());
                }

                // id is boxed, so the null check must come first; unboxing a null id for bindLong
                // would throw NullPointerException.
                if(collection.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, collection.getId());
                }

                if(collection.getOutputType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long)collection.getOutputType().intValue());
                }

                if(collection.getLinkType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long)collection.getLinkType().intValue());
                }

                if(collection.getLinkText() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, collection.getLinkText());
                }

                statement.bindString(9, collection.getTagId());
                statement.bindString(10, collection.getPageTagId());
                if(collection.getProfileId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, collection.getProfileId());
                }

                if(collection.getMoreUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, collection.getMoreUrl());
                }

                if(collection.getNextPageUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, collection.getNextPageUrl());
                }

                // Three-way mapping of a Boolean: null gives NULL, true gives 1 and false gives 0.
                // For example, showAll=false binds 0L to column 14.
                Boolean showAll = collection.getShowAll();
                // A typed null used to reset _tmp when moreRecords is absent.
                Integer noValue = null;
                Integer _tmp;
                if(showAll == null) {
                    _tmp = null;
                } else if(collection.getShowAll().booleanValue()) {
                    _tmp = Integer.valueOf(1);
                } else {
                    _tmp = Integer.valueOf(0);
                }

                if(_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long)_tmp.intValue());
                }

                // Same mapping for moreRecords into column 15; _tmp is reused, so every branch
                // assigns it again.
                if(collection.getMoreRecords() == null) {
                    _tmp = noValue;
                } else if(collection.getMoreRecords().booleanValue()) {
                    _tmp = Integer.valueOf(1);
                } else {
                    _tmp = Integer.valueOf(0);
                }

                if(_tmp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long)_tmp.intValue());
                }

                // isGrid is a primitive boolean and is never NULL: true binds 1 and false binds 0.
                statement.bindLong(16, (long)(collection.isGrid()?1:0));
                // The row's addition time, bound unchanged as a long.
                statement.bindLong(17, collection.getRowAdditionTimeNs());
            }
        });
        // Deletion adapter that binds only the Row's roomId, so it removes the stored row whose
        // roomId equals that of the Row passed in.
        this.deleteAdapter = (EntityDeletionOrUpdateAdapter)(new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `rows` WHERE `roomId` = ?";
            }

            @Override
            protected void bind(SqlStatement statement, Object value) {
                bindId(statement, (Row)value);
            }

            protected void bindId(SqlStatement statement, Row collection) {
                statement.bindString(1, collection.getRoomId());
            }
        });
        this.deleteByUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Two parameters, url then profileId; a row is deleted only when both match.
                return "delete from rows where url=? and profileId=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears the whole table; deleteAll uses this statement.
                return "delete from rows";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
