/*
 * Room DAO implementation for the search_history table (title, date, repeat_count, id) that turns
 * SearchQueryItem objects into rows and back. The constructor builds one insertion adapter, two
 * delete-or-update adapters and three shared statements, each holding its SQL, so the DAO methods
 * only bind values and run them. Dates pass through one DateConverter as strings in both
 * directions. Every write method runs its work between __db.m() and __db.q(), calling __db.L()
 * only after the statement returns. The readers close their cursors in finally blocks; findByQuery
 * and countAll also release their query there, while observeAll's query outlives each call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import converter.DateConverter;

import app.download.SearchQueryItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    /**
     * Turns a Date into the stored string with fromDate and back with toDate; used by the insert
     * and update binders, updateSearch and both row readers.
     */
    private final DateConverter __dateConverter = new DateConverter();
    private final EntityDeletionOrUpdateAdapter<SearchQueryItem> __deletionAdapterOfSearchQueryItem;
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __deleteAllQuery;
    private final SharedSQLiteStatement __deleteOldestQuery;
    private final EntityInsertionAdapter<SearchQueryItem> __insertionAdapterOfSearchQueryItem;
    private final EntityDeletionOrUpdateAdapter<SearchQueryItem> __updateAdapterOfSearchQueryItem;
    private final SharedSQLiteStatement __updateRepeatCountQuery;

    public SearchHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSearchQueryItem = new EntityInsertionAdapter<SearchQueryItem>(database) {
            @Override
            protected String e() {
                // nullif(?, 0) stores an id value of 0 as NULL, and OR REPLACE makes a conflicting
                // existing row get replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `search_history` (`title`,`date`,`repeat_count`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchQueryItem searchQueryItem) {
                // A null query goes through y0 instead of d0; the same split applies when fromDate
                // returns null for the date.
                if (searchQueryItem.getQuery() == null) {
                    statement.y0(1);
                } else {
                    statement.d0(1, searchQueryItem.getQuery());
                }
                String date = SearchHistoryDao_Impl.this.__dateConverter.fromDate(searchQueryItem.getSearchDate());
                if (date == null) {
                    statement.y0(2);
                } else {
                    statement.d0(2, date);
                }
                // getPage() fills repeat_count and getResultCount() fills id, matching how the
                // readers use the constructor and setResultCount; for example, page 3 with result
                // count 0 inserts repeat_count 3 and id NULL.
                statement.o0(3, searchQueryItem.getPage());
                statement.o0(4, searchQueryItem.getResultCount());
            }
        };
        this.__deletionAdapterOfSearchQueryItem = new EntityDeletionOrUpdateAdapter<SearchQueryItem>(database) {
            @Override
            protected String e() {
                return "DELETE FROM `search_history` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchQueryItem searchQueryItem) {
                // Only the WHERE id parameter is bound, from getResultCount(), so rows whose id
                // equals the item's result count are deleted.
                statement.o0(1, searchQueryItem.getResultCount());
            }
        };
        this.__updateAdapterOfSearchQueryItem = new EntityDeletionOrUpdateAdapter<SearchQueryItem>(database) {
            @Override
            protected String e() {
                return "UPDATE OR REPLACE `search_history` SET `title` = ?,`date` = ?,`repeat_count` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchQueryItem searchQueryItem) {
                if (searchQueryItem.getQuery() == null) {
                    statement.y0(1);
                } else {
                    statement.d0(1, searchQueryItem.getQuery());
                }
                String date = SearchHistoryDao_Impl.this.__dateConverter.fromDate(searchQueryItem.getSearchDate());
                if (date == null) {
                    statement.y0(2);
                } else {
                    statement.d0(2, date);
                }
                statement.o0(3, searchQueryItem.getPage());
                statement.o0(4, searchQueryItem.getResultCount());
                // Parameter 5 feeds the WHERE clause, so the row is located by getResultCount(),
                // and parameter 4 writes that same value back as id.
                statement.o0(5, searchQueryItem.getResultCount());
            }
        };
        this.__updateRepeatCountQuery = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // Under LIKE, % and _ in the bound title act as wildcards, so one call can change
                // several rows; SQLite's LIKE also ignores ASCII case by default.
                return "UPDATE search_history SET repeat_count = ?, date = ? WHERE title LIKE ?";
            }
        };
        this.__deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                return "DELETE FROM search_history";
            }
        };
        this.__deleteOldestQuery = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // On an empty table MIN(id) is NULL, and since id = NULL matches nothing the
                // statement deletes 0 rows.
                return "DELETE FROM search_history WHERE id = (SELECT MIN(id) FROM search_history)";
            }
        };
    }

    @Override
    public long insertSearchHistory(SearchQueryItem searchQueryItem) {
        // If the insertion adapter throws, __db.L() is skipped but __db.q() still runs in finally.
        this.__db.l();
        this.__db.m();
        try {
            long l = this.__insertionAdapterOfSearchQueryItem.l(searchQueryItem);
            this.__db.L();
            return l;
        } finally {
            this.__db.q();
        }
    }

    @Override
    public SearchQueryItem findByQuery(String str) {
        // Without ORDER BY, LIMIT 1 picks any one matching row; if no row matches, the method
        // returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE title LIKE ? LIMIT 1", 1);
        query.d0(1, str);
        this.__db.l();
        SearchQueryItem searchQueryItem = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int repeatCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeat_count");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String dateValue = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                Date date = this.__dateConverter.toDate(dateValue);
                // Whenever toDate yields null, the method throws IllegalStateException rather than
                // returning an item without a date.
                if (date != null) {
                    SearchQueryItem searchQueryItem2 = new SearchQueryItem(string, date, cursor.getInt(repeatCountIndex));
                    // The id column goes into setResultCount, mirroring the binders that write
                    // getResultCount() to id.
                    searchQueryItem2.setResultCount(cursor.getInt(idIndex));
                    searchQueryItem = searchQueryItem2;
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return searchQueryItem;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int deleteOldest() {
        this.__db.l();
        // The shared statement is handed back through h() in the outer finally, after __db.q(),
        // whether or not u() throws.
        SupportSQLiteStatement statement = this.__deleteOldestQuery.acquire();
        try {
            this.__db.m();
            try {
                int u = statement.u();
                this.__db.L();
                return u;
            } finally {
                this.__db.q();
            }
        } finally {
            this.__deleteOldestQuery.h(statement);
        }
    }

    /**
     * Sets repeat_count to i and date to the converted date on every row whose title matches str
     * as a LIKE pattern, and returns u()'s result.
     */
    @Override
    public int updateSearch(String str, int i, Date date) {
        this.__db.l();
        SupportSQLiteStatement statement = this.__updateRepeatCountQuery.acquire();
        statement.o0(1, i);
        String dateValue = this.__dateConverter.fromDate(date);
        if (dateValue == null) {
            statement.y0(2);
        } else {
            statement.d0(2, dateValue);
        }
        statement.d0(3, str);
        try {
            this.__db.m();
            try {
                int u = statement.u();
                this.__db.L();
                return u;
            } finally {
                this.__db.q();
            }
        } finally {
            this.__updateRepeatCountQuery.h(statement);
        }
    }

    @Override
    public int clearAll() {
        // Removes every row, using the same acquire, run and h() hand-back order as deleteOldest
        // but with nothing to bind.
        this.__db.l();
        SupportSQLiteStatement statement = this.__deleteAllQuery.acquire();
        try {
            this.__db.m();
            try {
                int u = statement.u();
                this.__db.L();
                return u;
            } finally {
                this.__db.q();
            }
        } finally {
            this.__deleteAllQuery.h(statement);
        }
    }

    @Override
    public int updateSearchHistory(SearchQueryItem searchQueryItem) {
        this.__db.l();
        this.__db.m();
        try {
            int j = this.__updateAdapterOfSearchQueryItem.j(searchQueryItem);
            this.__db.L();
            return j;
        } finally {
            this.__db.q();
        }
    }

    @Override
    public int countAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM search_history", 0);
        this.__db.l();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // COUNT(*) yields one row even for an empty table, giving 0; the fallback 0 only
            // covers a cursor with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<SearchQueryItem>> observeAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY date DESC", 0);
        // The Callable rebuilds the whole list on every call; the shared query is released only in
        // finalize, when the Callable is garbage-collected, so it stays usable across repeated
        // calls.
        return this.__db.u().e(new String[]{"search_history"}, false, new Callable<List<SearchQueryItem>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<SearchQueryItem> call() {
                Cursor cursor = DBUtil.query(SearchHistoryDao_Impl.this.__db, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int repeatCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeat_count");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Capacity is the cursor's row count and rows arrive newest first, per ORDER
                    // BY date DESC; a single null date aborts the whole list with
                    // IllegalStateException.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String dateValue = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Date date = SearchHistoryDao_Impl.this.__dateConverter.toDate(dateValue);
                        if (date != null) {
                            SearchQueryItem searchQueryItem = new SearchQueryItem(string, date, cursor.getInt(repeatCountIndex));
                            searchQueryItem.setResultCount(cursor.getInt(idIndex));
                            arrayList.add(searchQueryItem);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
