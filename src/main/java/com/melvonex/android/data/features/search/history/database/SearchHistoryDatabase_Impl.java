/*
 * Implements the search-history Room database over one table, search_history_table, with an
 * autoincrement id and a unique query column. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates or drops that table, checks the live schema against the expected layout, and
 * passes lifecycle events to any registered RoomDatabase callbacks. createInvalidationTracker
 * watches the same table so observers learn of changes. No auto-migrations are declared, and the
 * DAO's type converters are reported through getRequiredTypeConverters.
 */
package com.melvonex.android.data.features.search.history.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.SearchHistoryDao;
import dao.SearchHistoryDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty and only the one table name is
    // tracked.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version; the identity hash given after the
    // delegate must match the value that createAllTables writes into room_master_table, or Room
    // reports a schema mismatch on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)");
        // Because of the unique index on query, inserting a query string that is already stored
        // conflicts instead of adding a second row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_table_query` ON `search_history_table` (`query`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 even if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2409ed2201569d2eb6be89bfd99f2703')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table discards all stored history, which is why callbacks are then told of
        // a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
        if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SearchHistoryDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SearchHistoryDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored first and the invalidation tracker is set up on it before
        // any user callback runs.
        SearchHistoryDatabase_Impl.this.mDatabase = _db;
        SearchHistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SearchHistoryDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type, not-null, primary-key position (1 for id, 0 for query, which
        // is outside the key), and a null default value.
        _columnsSearchHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistoryTable.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesSearchHistoryTable.add(new TableInfo.Index("index_search_history_table_query", true, Arrays.asList(new String[] {"query"}), Arrays.asList(new String[] {"ASC"})));
        TableInfo _infoSearchHistoryTable = new TableInfo("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        TableInfo _existingSearchHistoryTable = TableInfo.read(_db, "search_history_table");
        // Any difference in columns, indices or foreign keys fails validation, and the message
        // shows the expected and found layouts side by side.
        if (!_infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.melvonex.android.data.features.search.history.database.SearchHistory).\n Expected:\n" + _infoSearchHistoryTable + "\n" + " Found:\n" + _existingSearchHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2409ed2201569d2eb6be89bfd99f2703", "dd3ce43e74da4aaef09fc908d400a440");
    // The helper gets the configured file name and the callback above, so the create, upgrade and
    // open events of SQLite reach the delegate.
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations exist, so an empty list is returned whatever specs are passed in.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    Set<Class<?>> _autoMigrations = new HashSet<Class<?>>();
    return _autoMigrations;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    Map<Class<?>, Object> _typeConvertersMap = new HashMap<Class<?>, Object>();
    // Maps the DAO class to the converters it declares, so Room can check that they are supplied.
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
