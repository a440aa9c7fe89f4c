/*
 * Backs the Room database that holds profile rows (id, name, avatar_url, description, is_selected)
 * in profiles_table. It builds one ProfileDao on first request, registers the table with an
 * InvalidationTracker so observers learn of writes, and supplies an open helper whose delegate
 * creates, drops, opens and validates the schema. When the database opens, the delegate stores the
 * handle and starts invalidation tracking before user callbacks run. The identity hash that
 * createAllTables writes into room_master_table matches the first hash handed to RoomOpenHelper,
 * so an existing file can be matched to this schema.
 */
package com.melvonex.shared.features.profile.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.profile.ProfileDao;
import app.data.profile.ProfileDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfilesDatabase_Impl extends ProfilesDatabase {
  /**
   * Cached DAO. It is volatile so that the lock-free first read in profileDao sees a fully built
   * instance.
   */
  private volatile ProfileDao profileDao;
  
  @Override
  public ProfileDao profileDao() {
    // Double-checked locking: once the DAO exists, callers skip the lock. The second check inside
    // the lock stops two racing threads from each building a DAO, so every caller gets the same
    // instance.
    if (this.profileDao != null)
      return this.profileDao; 
    synchronized (this) {
      if (this.profileDao == null)
        this.profileDao = new ProfileDaoImpl(this); 
    } 
    return this.profileDao;
  }
  
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning there are no shadow tables or views. Only profiles_table is
    // tracked.
    HashMap hashMap1 = new HashMap(0);
    HashMap hashMap2 = new HashMap(0);
    return new InvalidationTracker(this, hashMap1, hashMap2, new String[] { "profiles_table" });
  }
  
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's argument 1 is the schema version. The two hashes passed after the delegate
    // let the helper tell whether a file on disk was created by this schema.
    RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            // IF NOT EXISTS makes a repeated call harmless. Because id is the primary key, two
            // profiles with the same id cannot both be stored.
            db.execSQL("CREATE TABLE IF NOT EXISTS `profiles_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `description` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on a fixed id keeps room_master_table at one row, so writing the
            // hash again never duplicates it.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b89a152beb3abc85da57e659ea580fe')");
          }
          
          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            // Only the data table is dropped. Callbacks run after the drop, so they see the
            // emptied schema.
            db.execSQL("DROP TABLE IF EXISTS `profiles_table`");
            // mCallbacks can be null, which is why it is checked before each loop.
            if (ProfilesDatabase_Impl.this.mCallbacks != null)
              for (RoomDatabase.Callback callback : ProfilesDatabase_Impl.this.mCallbacks)
                callback.onDestructiveMigration(db);  
          }
          
          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            if (ProfilesDatabase_Impl.this.mCallbacks != null)
              for (RoomDatabase.Callback callback : ProfilesDatabase_Impl.this.mCallbacks)
                callback.onCreate(db);  
          }
          
          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // The handle is stored and invalidation tracking starts before callbacks run, so any
            // query a callback makes already goes through a tracked database.
            ProfilesDatabase_Impl.this.mDatabase = db;
            ProfilesDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (ProfilesDatabase_Impl.this.mCallbacks != null)
              for (RoomDatabase.Callback callback : ProfilesDatabase_Impl.this.mCallbacks)
                callback.onOpen(db);  
          }
          
          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {}
          
          @Override
          public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes full-text-search sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
          }
          
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Compare the expected table layout with the one found on disk.
            HashMap hashMap = new HashMap(5);
            // The 1 after true marks id as the first primary-key column. The 0 on the other
            // columns keeps them out of the key.
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            hashMap.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
            hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
            hashMap.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
            // No foreign keys or indices are expected, so both sets are empty.
            HashSet hashSet1 = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo expected = new TableInfo("profiles_table", hashMap, hashSet1, hashSet2);
            // Reads the live layout. If the table is missing, the result has no columns and the
            // comparison below fails.
            TableInfo existing = TableInfo.read(db, "profiles_table");
            // On a mismatch, the message lists both layouts. For example, a file without
            // is_selected would show that column only under Expected.
            if (!expected.equals(existing))
              return new RoomOpenHelper.ValidationResult(false, "profiles_table(com.melvonex.shared.features.profile.db.ProfileEntity).\n Expected:\n" + expected + "\n Found:\n" + existing); 
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "4b89a152beb3abc85da57e659ea580fe", "82f8363917704ee8cf9f1526b7d3b68e");
    // A null config.name gives an in-memory database. The configured factory builds the real
    // SQLite helper around openCallback.
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(configuration);
  }
  
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so this list and the spec set below are both empty.
    return new ArrayList();
  }
  
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }
  
  @Override
  protected Map getRequiredTypeConverters() {
    HashMap hashMap = new HashMap();
    // There is a single entry, keyed by ProfileDao.class, whose value comes from
    // ProfileDaoImpl.emptyProfileList().
    hashMap.put(ProfileDao.class, ProfileDaoImpl.emptyProfileList());
    return hashMap;
  }
}
