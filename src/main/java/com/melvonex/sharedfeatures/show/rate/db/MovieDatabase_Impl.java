/*
 * Backs the Room database that stores one status string per movie id in movie_like_status_table.
 * It creates the MovieLikeDao lazily and only once, registers the table for invalidation tracking,
 * and provides an open helper whose delegate builds, drops, opens and checks the schema. When a
 * file opens, onOpen keeps the handle and starts tracking before any registered callback runs. The
 * hash written to room_master_table equals the identity hash passed to RoomOpenHelper, which lets
 * an existing file be recognised as this schema.
 */
package com.melvonex.sharedfeatures.show.rate.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.rating.di.MovieLikeDao;
import rating.MovieLikeDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MovieDatabase_Impl extends MovieDatabase {
  /**
   * Volatile, so the unsynchronized check in rateDao never sees a partly built DAO.
   */
  private volatile MovieLikeDao likeStatusDao;
  
  @Override
  public MovieLikeDao rateDao() {
    // Fast path with no lock. Only the first callers reach the synchronized block, and the null
    // check inside it makes sure exactly one MovieLikeDaoImpl is created.
    if (this.likeStatusDao != null)
      return this.likeStatusDao; 
    synchronized (this) {
      if (this.likeStatusDao == null)
        this.likeStatusDao = new MovieLikeDaoImpl(this); 
    } 
    return this.likeStatusDao;
  }
  
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps declare no shadow tables or views. The tracker watches only
    // movie_like_status_table.
    HashMap hashMap1 = new HashMap(0);
    HashMap hashMap2 = new HashMap(0);
    return new InvalidationTracker(this, hashMap1, hashMap2, new String[] { "movie_like_status_table" });
  }
  
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1 goes to the delegate. The identity and legacy hashes follow it and are used
    // to recognise a file built by this schema.
    RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            // movie_id is the primary key, so each movie has at most one stored status. IF NOT
            // EXISTS keeps a rerun harmless.
            db.execSQL("CREATE TABLE IF NOT EXISTS `movie_like_status_table` (`movie_id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`movie_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // A fixed row id with INSERT OR REPLACE leaves exactly one hash row, however often
            // this runs.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56e03c1deb21f93a03cc4e1bb400bf3f')");
          }
          
          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            // The table is dropped first, then callbacks hear of the destructive migration against
            // the emptied database.
            db.execSQL("DROP TABLE IF EXISTS `movie_like_status_table`");
            if (MovieDatabase_Impl.this.mCallbacks != null)
              for (RoomDatabase.Callback callback : MovieDatabase_Impl.this.mCallbacks)
                callback.onDestructiveMigration(db);  
          }
          
          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            if (MovieDatabase_Impl.this.mCallbacks != null)
              for (RoomDatabase.Callback callback : MovieDatabase_Impl.this.mCallbacks)
                callback.onCreate(db);  
          }
          
          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // Storing the handle and initialising tracking must come first, so callbacks that
            // query the database are already observed.
            MovieDatabase_Impl.this.mDatabase = db;
            MovieDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (MovieDatabase_Impl.this.mCallbacks != null)
              for (RoomDatabase.Callback callback : MovieDatabase_Impl.this.mCallbacks)
                callback.onOpen(db);  
          }
          
          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {}
          
          @Override
          public void onPreMigrate(SupportSQLiteDatabase db) {
            // Full-text-search sync triggers are removed before migrating.
            DBUtil.dropFtsSyncTriggers(db);
          }
          
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Compare the expected table layout with the one found on disk.
            HashMap hashMap = new HashMap(2);
            // movie_id is primary-key column 1 and status is 0, not part of the key. Both are NOT
            // NULL TEXT.
            hashMap.put("movie_id", new TableInfo.Column("movie_id", "TEXT", true, 1, null, 1));
            hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
            // The expected layout has no foreign keys or indices.
            HashSet hashSet1 = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo expected = new TableInfo("movie_like_status_table", hashMap, hashSet1, hashSet2);
            // A missing table reads back with no columns, so the equality check fails.
            TableInfo existing = TableInfo.read(db, "movie_like_status_table");
            // On a failed check, the message shows Expected and Found side by side. For example, a
            // status column stored as INTEGER would differ only in its type.
            if (!expected.equals(existing))
              return new RoomOpenHelper.ValidationResult(false, "movie_like_status_table(com.melvonex.sharedfeatures.show.rate.db.MovieLikeStatusEntity).\n Expected:\n" + expected + "\n Found:\n" + existing); 
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "56e03c1deb21f93a03cc4e1bb400bf3f", "560a9b6affc05a119dd5020cd40cf83a");
    // The helper is configured with the app context and database name, where a null name means
    // in-memory, and is then built by the supplied factory.
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(configuration);
  }
  
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations exist, so both this list and the required spec set are empty.
    return new ArrayList();
  }
  
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }
  
  @Override
  protected Map getRequiredTypeConverters() {
    HashMap hashMap = new HashMap();
    // The single entry is keyed by MovieLikeDao.class, and its value comes from
    // MovieLikeDaoImpl.getRequiredConverters().
    hashMap.put(MovieLikeDao.class, MovieLikeDaoImpl.getRequiredConverters());
    return hashMap;
  }
}
