/*
 * Serves as the concrete Room database for the movie list feature. It lazily builds one instance
 * of each of eight DAO implementations bound to this database and declares the eight tables for
 * change tracking. It also supplies the open helper that creates, drops, migrates and validates
 * the SQLite schema. Opening flows through RoomOpenHelper into the delegate, which creates tables
 * on a fresh file, stores the identity hash, and checks every table's columns and indices against
 * the expected layout before use. The DAO getters share this object's monitor, and the SQL in
 * createAllTables must stay in step with onValidateSchema and the hashes passed to RoomOpenHelper.
 */
package com.melvonex.android.data.features.list;

import cache.CacheDao;
import cache.CacheDaoImpl;
import lastrequest.LastRequestDao;
import lastrequest.LastRequestDaoImpl;
import app.database.BadgeDao;
import app.database.CollectionDao;
import app.database.GenreDao;
import app.database.ImageDao;
import app.database.MovieDao;
import database.MovieDaoImpl;
import app.database.PosterDao;
import app.database.PosterItemDao;
import app.database.RowDao;
import app.database.RowItemDao;
import app.db.Dao;
import db.DaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each volatile DAO field starts null and is set at most once per database object by its getter.
 * Getter names, field names and declared types do not line up one to one, so the pairing is read
 * from the getter bodies: for example, getMenuDao returns the rowDao field, which holds a
 * MovieDaoImpl.
 */
public final class MoviesRoomDatabase_Impl extends MoviesRoomDatabase {
  /**
   * Holds the RowItemDao returned by getMovieDao. It is volatile so a thread that sees it non-null
   * also sees the fully constructed object.
   */
  private volatile GenreDao movieDao;

  /**
   * Holds the MovieDaoImpl returned by getMenuDao.
   */
  private volatile MovieDao rowDao;

  /**
   * Holds the RowDao returned by getRowDao.
   */
  private volatile CollectionDao posterDao;

  /**
   * Holds the PosterItemDao returned by getPosterDao.
   */
  private volatile PosterDao menuDao;

  /**
   * Holds the DaoImpl returned by getCategoryDao.
   */
  private volatile Dao categoryDao;

  /**
   * Holds the BadgeDao returned by getBadgeDao, declared as ImageDao.
   */
  private volatile ImageDao badgeDao;

  /**
   * This field and cacheDao below are filled by getLastRequestDao and getCacheDao with the same
   * create-once pattern.
   */
  private volatile LastRequestDao lastRequestDao;

  private volatile CacheDao cacheDao;

  /**
   * Returns the single RowItemDao for this database, creating it on first use through
   * double-checked locking. The unlocked read is the fast path once the field is set, and the
   * second null check under the lock stops two racing threads from each building an instance.
   */
  @Override
  public GenreDao getMovieDao() {
    // The fast path takes no lock; it is correct only because the field is volatile.
    if (movieDao != null) {
      return movieDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have assigned the field between the
        // first check and acquiring the monitor.
        if(movieDao == null) {
          // The DAO receives this database so its queries run through this object's open helper
          // and invalidation tracker.
          movieDao = new RowItemDao(this);
        }
        // Returned inside the lock, so the caller gets whichever instance was stored first, by
        // this thread or a racing one.
        return movieDao;
      }
    }
  }

  /**
   * Uses the same create-once pattern for the CacheDaoImpl. All getters lock on this, so a first
   * call to one getter briefly blocks first calls to the others.
   */
  @Override
  public CacheDao getCacheDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new CacheDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  /**
   * Returns the DaoImpl stored in categoryDao, created once under the shared lock.
   */
  @Override
  public Dao getCategoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new DaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Returns the LastRequestDaoImpl, created once. The last_requests table carries a unique
   * (request, entity_id) index, declared below.
   */
  @Override
  public LastRequestDao getLastRequestDao() {
    if (lastRequestDao != null) {
      return lastRequestDao;
    } else {
      synchronized(this) {
        if(lastRequestDao == null) {
          lastRequestDao = new LastRequestDaoImpl(this);
        }
        return lastRequestDao;
      }
    }
  }

  /**
   * Returns the RowDao stored in the posterDao field, built lazily like the others.
   */
  @Override
  public CollectionDao getRowDao() {
    if (posterDao != null) {
      return posterDao;
    } else {
      synchronized(this) {
        if(posterDao == null) {
          posterDao = new RowDao(this);
        }
        return posterDao;
      }
    }
  }

  /**
   * Returns the PosterItemDao stored in the menuDao field, built lazily like the others.
   */
  @Override
  public PosterDao getPosterDao() {
    if (menuDao != null) {
      return menuDao;
    } else {
      synchronized(this) {
        if(menuDao == null) {
          menuDao = new PosterItemDao(this);
        }
        return menuDao;
      }
    }
  }

  /**
   * Returns the BadgeDao stored in the badgeDao field, declared as ImageDao.
   */
  @Override
  public ImageDao getBadgeDao() {
    if (badgeDao != null) {
      return badgeDao;
    } else {
      synchronized(this) {
        if(badgeDao == null) {
          badgeDao = new BadgeDao(this);
        }
        return badgeDao;
      }
    }
  }

  /**
   * Returns the MovieDaoImpl stored in the rowDao field, declared as MovieDao.
   */
  @Override
  public MovieDao getMenuDao() {
    if (rowDao != null) {
      return rowDao;
    } else {
      synchronized(this) {
        if(rowDao == null) {
          rowDao = new MovieDaoImpl(this);
        }
        return rowDao;
      }
    }
  }

  /**
   * Builds the tracker that records which of the eight tables a write touched, so observers of
   * those tables can be told to re-query. A table missing from this list would never trigger
   * refreshes for its readers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS table with a shadow content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE statements exactly for change notifications to reach
    // the right tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "movies","row_items","rows","last_requests","poster_items","menu","cache_category_table","badges");
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper and hands it to the configured factory. The
   * create, migrate and validate steps run when the returned helper first opens the database, not
   * here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 17 is the schema version, which RoomOpenHelper compares with the file's stored
    // version to choose creation or migration. Of the two hashes after the delegate, the first
    // must equal the one written into room_master_table, and the second is accepted as an
    // alternative identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      // Runs on an empty file, and after dropAllTables when the schema is recreated. IF NOT EXISTS
      // keeps a rerun from failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the triple (id, parent_link_key, url), so the same id may appear once
        // per parent link key and url. movie_row_id is a NOT NULL text column outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`movie_row_id` TEXT NOT NULL, `id` TEXT NOT NULL, `parent_link_key` TEXT NOT NULL, `url` TEXT NOT NULL, `next_page_url` TEXT NOT NULL, `row_id` INTEGER NOT NULL, `row_title` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `title_en` TEXT, `title_fa` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `coming_soon` TEXT, `percent_watched` INTEGER NOT NULL, `type` INTEGER, `row_type` INTEGER NOT NULL, `page_order` INTEGER NOT NULL, `click_type` TEXT, `click_args` TEXT, `cover` TEXT NOT NULL, `small_thumbnail` TEXT NOT NULL, `medium_thumbnail` TEXT NOT NULL, `large_thumbnail` TEXT NOT NULL, `more_show_all` INTEGER, `more_is_not_no_link` INTEGER, `more_link_key` TEXT, `more_tag_id` TEXT, `more_type` INTEGER, `title` TEXT, `episode_title` TEXT, `season_title` TEXT, `episode_number` TEXT, `season_id` TEXT, PRIMARY KEY(`id`, `parent_link_key`, `url`))");
        // A non-unique index on parent_link_key, matching the index entry expected in
        // onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_parent_link_key` ON `movies` (`parent_link_key`)");
        // The composite key is (url, linkKey, uid), and each of the four columns also gets its own
        // single-column index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `row_items` (`url` TEXT NOT NULL, `linkKey` TEXT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`url`, `linkKey`, `uid`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_row_items_url` ON `row_items` (`url`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_row_items_linkKey` ON `row_items` (`linkKey`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_row_items_uid` ON `row_items` (`uid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_row_items_title` ON `row_items` (`title`)");
        // rows is keyed by roomId alone. The unique index on (url, link_key, tagId) still forbids
        // two rows sharing those three values even with different roomId values. Nullable columns
        // such as id and show_all store absent values as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rows` (`roomId` TEXT NOT NULL, `url` TEXT NOT NULL, `link_key` TEXT NOT NULL, `more_type` INTEGER, `id` INTEGER, `output_type` INTEGER, `link_type` INTEGER, `link_text` TEXT, `tagId` TEXT NOT NULL, `pageTagId` TEXT NOT NULL, `profileId` TEXT, `more_url` TEXT, `next_page_url` TEXT, `show_all` INTEGER, `more_records` INTEGER, `is_grid` INTEGER NOT NULL, `row_addition_time_ns` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rows_url_link_key_tagId` ON `rows` (`url`, `link_key`, `tagId`)");
        // AUTOINCREMENT makes SQLite assign ids that are never reused within this table. The
        // unique index below allows only one row per (request, entity_id) pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_requests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_requests_request_entity_id` ON `last_requests` (`request`, `entity_id`)");
        // poster_items is keyed by a text id alone. The parent_* columns are nullable, and
        // parent_link_key is indexed for lookups by parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poster_items` (`id` TEXT NOT NULL, `theme` INTEGER, `link_type` INTEGER, `link_key` TEXT, `parent_url` TEXT, `parent_link_key` TEXT, `parent_tagId` TEXT, `cover` TEXT NOT NULL, `small_thumbnail` TEXT NOT NULL, `medium_thumbnail` TEXT NOT NULL, `large_thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poster_items_parent_link_key` ON `poster_items` (`parent_link_key`)");
        // The key (id, profile_id, language) lets the same menu id exist once per profile and
        // language pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `icon` TEXT NOT NULL, `icon_h` TEXT NOT NULL, `link_key` TEXT NOT NULL, `link_type` INTEGER NOT NULL, `profile_id` TEXT NOT NULL, `language` TEXT NOT NULL, `default_focus` INTEGER NOT NULL, PRIMARY KEY(`id`, `profile_id`, `language`))");
        // Holds one category row per link_key. Unlike in movies, title_en here is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_category_table` (`link_key` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `title_en` TEXT NOT NULL, `count` INTEGER NOT NULL, `cover_url` TEXT NOT NULL, `square_cover_url` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `link_type` INTEGER NOT NULL, PRIMARY KEY(`link_key`))");
        // badges refer to movies only through the parent_movie_row_id text column. No foreign key
        // is declared, so deleting a movie row does not remove its badges at the database level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `badges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_movie_row_id` TEXT NOT NULL, `background_color` TEXT, `text_color` TEXT, `text` TEXT, `icon` TEXT, `type` TEXT NOT NULL)");
        // Room's bookkeeping table. Its single row with id 42 holds the identity hash that is read
        // back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under id 42. This literal must equal the first
        // hash passed to RoomOpenHelper, or a later open reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f04d9a547ca8d0d20e0828d8951bebde')");
      }

      // Drops all eight tables, then notifies each registered callback of the destructive
      // migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `movies`");
        _db.execSQL("DROP TABLE IF EXISTS `row_items`");
        _db.execSQL("DROP TABLE IF EXISTS `rows`");
        _db.execSQL("DROP TABLE IF EXISTS `last_requests`");
        _db.execSQL("DROP TABLE IF EXISTS `poster_items`");
        _db.execSQL("DROP TABLE IF EXISTS `menu`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `badges`");
        // mCallbacks is null when no callbacks were registered, so every callback loop is guarded.
        if (mCallbacks != null) {
          // The size is read once, so callbacks added during the loop are not visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are created on a new file and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open handle and starts the invalidation tracker before any callback runs, so
      // callbacks that query or observe tables see a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the handle the rest of the database class works through once the file is
        // open.
        mDatabase = _db;
        // Must follow the mDatabase assignment because the tracker is set up on the database just
        // opened.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // no-op before migrations
      }

      // After migrations, removes FTS synchronisation triggers through DBUtil. This schema itself
      // declares no FTS tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn by building the expected TableInfo and comparing it with
      // TableInfo.read from the file. It returns at the first mismatch with a message naming the
      // table, its entity class and both descriptions, so later tables go unchecked once one
      // fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 32 equals the column count. Each Column takes the name, the type
        // affinity, the NOT NULL flag and a 1-based primary key position, where 0 means not in the
        // key; for example, url at 3 is the third key column.
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(32);
        _columnsMovies.put("movie_row_id", new TableInfo.Column("movie_row_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("parent_link_key", new TableInfo.Column("parent_link_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("url", new TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // next_page_url, like every non-key column, has position 0, and its NOT NULL flag of true
        // matches the CREATE statement.
        _columnsMovies.put("next_page_url", new TableInfo.Column("next_page_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("row_title", new TableInfo.Column("row_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches title_en having no NOT NULL in createAllTables. Changing either side
        // alone makes validation fail.
        _columnsMovies.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("title_fa", new TableInfo.Column("title_fa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("coming_soon", new TableInfo.Column("coming_soon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("percent_watched", new TableInfo.Column("percent_watched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("row_type", new TableInfo.Column("row_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("page_order", new TableInfo.Column("page_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("click_type", new TableInfo.Column("click_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("click_args", new TableInfo.Column("click_args", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("small_thumbnail", new TableInfo.Column("small_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("medium_thumbnail", new TableInfo.Column("medium_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("large_thumbnail", new TableInfo.Column("large_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("more_show_all", new TableInfo.Column("more_show_all", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("more_is_not_no_link", new TableInfo.Column("more_is_not_no_link", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("more_link_key", new TableInfo.Column("more_link_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("more_tag_id", new TableInfo.Column("more_tag_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("more_type", new TableInfo.Column("more_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("episode_title", new TableInfo.Column("episode_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("season_title", new TableInfo.Column("season_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("episode_number", new TableInfo.Column("episode_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("season_id", new TableInfo.Column("season_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so the expected set is empty and any foreign key found on
        // the file causes a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(1);
        // The index name, uniqueness flag, columns and sort orders must all agree with the CREATE
        // INDEX statement; false means non-unique.
        _indicesMovies.add(new TableInfo.Index("index_movies_parent_link_key", false, Arrays.asList("parent_link_key"), Arrays.asList("ASC")));
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        // Reads the columns, foreign keys and indices of the table as they exist in the file.
        final TableInfo _existingMovies = TableInfo.read(_db, "movies");
        // TableInfo equality covers the name, columns, foreign keys and indices, so a table
        // missing from the file also fails.
        if (! _infoMovies.equals(_existingMovies)) {
          // The message carries the table and entity class name plus both layouts, to show which
          // part differs.
          return new RoomOpenHelper.ValidationResult(false, "movies(com.melvonex.android.data.features.list.entities.CachedItemEntity).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        // The key positions give the order (url, linkKey, uid), matching the PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsRowItems = new HashMap<String, TableInfo.Column>(4);
        _columnsRowItems.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowItems.put("linkKey", new TableInfo.Column("linkKey", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowItems.put("uid", new TableInfo.Column("uid", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRowItems = new HashSet<TableInfo.ForeignKey>(0);
        // All four single-column indices are expected. Removing one from createAllTables without
        // removing it here would fail validation.
        final HashSet<TableInfo.Index> _indicesRowItems = new HashSet<TableInfo.Index>(4);
        _indicesRowItems.add(new TableInfo.Index("index_row_items_url", false, Arrays.asList("url"), Arrays.asList("ASC")));
        _indicesRowItems.add(new TableInfo.Index("index_row_items_linkKey", false, Arrays.asList("linkKey"), Arrays.asList("ASC")));
        _indicesRowItems.add(new TableInfo.Index("index_row_items_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
        _indicesRowItems.add(new TableInfo.Index("index_row_items_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoRowItems = new TableInfo("row_items", _columnsRowItems, _foreignKeysRowItems, _indicesRowItems);
        final TableInfo _existingRowItems = TableInfo.read(_db, "row_items");
        if (! _infoRowItems.equals(_existingRowItems)) {
          return new RoomOpenHelper.ValidationResult(false, "row_items(com.melvonex.android.data.features.list.entities.RowItems).\n"
                  + " Expected:\n" + _infoRowItems + "\n"
                  + " Found:\n" + _existingRowItems);
        }
        // Only roomId carries a key position, since rows uses a single-column key.
        final HashMap<String, TableInfo.Column> _columnsRows = new HashMap<String, TableInfo.Column>(17);
        _columnsRows.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("link_key", new TableInfo.Column("link_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("more_type", new TableInfo.Column("more_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("output_type", new TableInfo.Column("output_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("link_type", new TableInfo.Column("link_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("link_text", new TableInfo.Column("link_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("pageTagId", new TableInfo.Column("pageTagId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("more_url", new TableInfo.Column("more_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("next_page_url", new TableInfo.Column("next_page_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("show_all", new TableInfo.Column("show_all", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("more_records", new TableInfo.Column("more_records", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("is_grid", new TableInfo.Column("is_grid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRows.put("row_addition_time_ns", new TableInfo.Column("row_addition_time_ns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRows = new HashSet<TableInfo.Index>(1);
        // true marks the index unique, matching CREATE UNIQUE INDEX. The columns are listed as
        // url, link_key, tagId, with one sort order per column.
        _indicesRows.add(new TableInfo.Index("index_rows_url_link_key_tagId", true, Arrays.asList("url","link_key","tagId"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoRows = new TableInfo("rows", _columnsRows, _foreignKeysRows, _indicesRows);
        final TableInfo _existingRows = TableInfo.read(_db, "rows");
        if (! _infoRows.equals(_existingRows)) {
          return new RoomOpenHelper.ValidationResult(false, "rows(com.melvonex.android.data.features.list.entities.RowEntity).\n"
                  + " Expected:\n" + _infoRows + "\n"
                  + " Found:\n" + _existingRows);
        }
        final HashMap<String, TableInfo.Column> _columnsLastRequests = new HashMap<String, TableInfo.Column>(4);
        // id is key position 1 with INTEGER affinity. The AUTOINCREMENT keyword itself is not part
        // of this column description.
        _columnsLastRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastRequests.put("request", new TableInfo.Column("request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastRequests.put("entity_id", new TableInfo.Column("entity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastRequests.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastRequests = new HashSet<TableInfo.Index>(1);
        // The index is unique on (request, entity_id), in that order, matching the CREATE UNIQUE
        // INDEX statement.
        _indicesLastRequests.add(new TableInfo.Index("index_last_requests_request_entity_id", true, Arrays.asList("request","entity_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoLastRequests = new TableInfo("last_requests", _columnsLastRequests, _foreignKeysLastRequests, _indicesLastRequests);
        final TableInfo _existingLastRequests = TableInfo.read(_db, "last_requests");
        if (! _infoLastRequests.equals(_existingLastRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "last_requests(com.melvonex.android.data.features.cache.LastRequestEntity).\n"
                  + " Expected:\n" + _infoLastRequests + "\n"
                  + " Found:\n" + _existingLastRequests);
        }
        // id is the sole key column, and every parent_* column is expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsPosterItems = new HashMap<String, TableInfo.Column>(11);
        _columnsPosterItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("theme", new TableInfo.Column("theme", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("link_type", new TableInfo.Column("link_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("link_key", new TableInfo.Column("link_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("parent_url", new TableInfo.Column("parent_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("parent_link_key", new TableInfo.Column("parent_link_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("parent_tagId", new TableInfo.Column("parent_tagId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("small_thumbnail", new TableInfo.Column("small_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("medium_thumbnail", new TableInfo.Column("medium_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosterItems.put("large_thumbnail", new TableInfo.Column("large_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosterItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosterItems = new HashSet<TableInfo.Index>(1);
        _indicesPosterItems.add(new TableInfo.Index("index_poster_items_parent_link_key", false, Arrays.asList("parent_link_key"), Arrays.asList("ASC")));
        final TableInfo _infoPosterItems = new TableInfo("poster_items", _columnsPosterItems, _foreignKeysPosterItems, _indicesPosterItems);
        final TableInfo _existingPosterItems = TableInfo.read(_db, "poster_items");
        if (! _infoPosterItems.equals(_existingPosterItems)) {
          return new RoomOpenHelper.ValidationResult(false, "poster_items(com.melvonex.android.data.features.list.entities.PosterEntity).\n"
                  + " Expected:\n" + _infoPosterItems + "\n"
                  + " Found:\n" + _existingPosterItems);
        }
        // The key positions run id 1, profile_id 2, language 3, matching PRIMARY KEY(id,
        // profile_id, language).
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(9);
        _columnsMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("icon_h", new TableInfo.Column("icon_h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("link_key", new TableInfo.Column("link_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("link_type", new TableInfo.Column("link_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("language", new TableInfo.Column("language", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("default_focus", new TableInfo.Column("default_focus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are declared for menu, so the expected set is empty.
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(_db, "menu");
        if (! _infoMenu.equals(_existingMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "menu(com.melvonex.android.data.features.menu.entities.MenuItemEntity).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // link_key is the only key column, and all nine columns are expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCategoryTable.put("link_key", new TableInfo.Column("link_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("title_en", new TableInfo.Column("title_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("square_cover_url", new TableInfo.Column("square_cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("link_type", new TableInfo.Column("link_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("cache_category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(_db, "cache_category_table");
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_category_table(com.melvonex.android.data.features.category.cache.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // badges expects only these seven columns, with no indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsBadges = new HashMap<String, TableInfo.Column>(7);
        _columnsBadges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("parent_movie_row_id", new TableInfo.Column("parent_movie_row_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadges.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadges = new TableInfo("badges", _columnsBadges, _foreignKeysBadges, _indicesBadges);
        final TableInfo _existingBadges = TableInfo.read(_db, "badges");
        if (! _infoBadges.equals(_existingBadges)) {
          return new RoomOpenHelper.ValidationResult(false, "badges(com.melvonex.android.data.features.list.entities.BadgeEntity).\n"
                  + " Expected:\n" + _infoBadges + "\n"
                  + " Found:\n" + _existingBadges);
        }
        // Reached only when all eight tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f04d9a547ca8d0d20e0828d8951bebde", "bfeb9ddbf7fc65ae333c164158cab021");
    // Builds the SQLite configuration from the Room configuration's context and file name, with
    // RoomOpenHelper as the callback that drives creation, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the Room configuration decides which concrete helper implementation is
    // used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so version changes depend on migrations or fallback
   * settings supplied through the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec instance.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports through its
   * static emptyList(). Room uses this map to match converters supplied through the builder with
   * the DAOs that need them.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the declared DAO interfaces, and the values come from the class built in the
    // matching getter; for example, GenreDao pairs with RowItemDao, as in getMovieDao.
    _typeConvertersMap.put(GenreDao.class, RowItemDao.emptyList());
    _typeConvertersMap.put(MovieDao.class, MovieDaoImpl.emptyList());
    _typeConvertersMap.put(CollectionDao.class, RowDao.emptyList());
    _typeConvertersMap.put(PosterDao.class, PosterItemDao.emptyList());
    _typeConvertersMap.put(Dao.class, DaoImpl.emptyList());
    _typeConvertersMap.put(ImageDao.class, BadgeDao.emptyList());
    _typeConvertersMap.put(LastRequestDao.class, LastRequestDaoImpl.emptyList());
    _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.emptyList());
    // The map holds exactly the eight DAO interfaces this database exposes.
    return _typeConvertersMap;
  }
}
