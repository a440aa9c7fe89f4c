/*
 * Reads and writes profile rows in profiles_table through Room, returning suspend results through
 * a Continuation and live results through Flow. Writes run via CoroutinesRoom.execute with the
 * flag set to true. Each write places its statement work after database.m() and before
 * database.L(), with database.q() in a finally block. One-shot reads pass false and a fresh
 * cancellation signal. Every read maps the columns id, name, avatar_url, description and
 * is_selected into a ProfileEntity, reading any non-zero is_selected as true. The Flow methods
 * name profiles_table as the observed table, so a change there re-runs their query.
 */
package app.data.profile;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Unchecked warnings are suppressed for the whole class, which covers the raw ArrayList that
 * observeProfiles returns as a List<ProfileEntity>.
 */
@SuppressWarnings("unchecked")
public final class ProfileDaoImpl implements ProfileDao {
    /**
     * Shared by every adapter, statement and callable below, so all SQL in this class runs against
     * this one database.
     */
    private final RoomDatabase database;
    /**
     * Used only by insertProfiles, which passes it the whole list in one call.
     */
    private final EntityInsertionAdapter<ProfileEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ProfileEntity> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deselectAllStatement;
    /**
     * Reused across selectProfile calls: each call acquires it, binds the id and hands it back
     * through h.
     */
    private final SharedSQLiteStatement setSelectedStatement;

    /**
     * Builds every adapter and statement against the same database, and each anonymous subclass
     * supplies its SQL text through e().
     */
    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ProfileEntity>(database) {
            @Override
            protected String e() {
                // REPLACE overwrites a row that already holds the id, so a repeated id in the list
                // keeps the last one given.
                return "INSERT OR REPLACE INTO `profiles_table` (`id`,`name`,`avatar_url`,`description`,`is_selected`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ProfileEntity entity) {
                bindEntity(statement, entity);
            }

            // Fills placeholders 1 to 5 in the column order of the INSERT, so any change to that
            // column list must be matched here.
            protected void bindEntity(SupportSQLiteStatement statement, ProfileEntity entity) {
                statement.d0(1, entity.getId());
                statement.d0(2, entity.getName());
                statement.d0(3, entity.getAvatarUrl());
                statement.d0(4, entity.getDescription());
                // The flag is stored as an integer, 1 for true and 0 for false, and every reader
                // in this class turns any non-zero value back into true.
                statement.o0(5, entity.isSelected() ? 1L : 0L);
            }
        };
        // Six placeholders: the first five overwrite every column, and the sixth picks the row by
        // its current id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProfileEntity>(database) {
            @Override
            protected String e() {
                return "UPDATE OR REPLACE `profiles_table` SET `id` = ?,`name` = ?,`avatar_url` = ?,`description` = ?,`is_selected` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ProfileEntity entity) {
                bindEntity(statement, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, ProfileEntity entity) {
                statement.d0(1, entity.getId());
                statement.d0(2, entity.getName());
                statement.d0(3, entity.getAvatarUrl());
                statement.d0(4, entity.getDescription());
                statement.o0(5, entity.isSelected() ? 1L : 0L);
                // Placeholder 6 takes the same id as placeholder 1, so the row is matched by the
                // id it already holds and keeps that id.
                statement.d0(6, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // With no WHERE clause, this removes every profile row.
                return "delete from profiles_table";
            }
        };
        this.deselectAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // Clears the flag on every row, which leaves no profile selected.
                return "UPDATE profiles_table SET is_selected = 0";
            }
        };
        this.setSelectedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // One statement selects the given id and clears every other row, so at most one
                // profile stays selected.
                return "UPDATE profiles_table SET is_selected = CASE WHEN id = ? THEN 1 ELSE 0 END";
            }
        };
    }

    /**
     * Returns an empty list because every column is bound as a String or as the 0/1 integer for
     * is_selected.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Passes this DAO, the arguments and the transaction's continuation to
     * ProfileDao.DefaultImpls.replaceProfiles. It is called only from the lambda in
     * replaceProfiles.
     */
    private Object replaceAllAndSelectInner(List<ProfileEntity> profiles, String selectedProfileId, Continuation<? super Unit> continuation) {
        return ProfileDao.DefaultImpls.replaceProfiles(this, profiles, selectedProfileId, continuation);
    }

    @Override
    public Object clearProfiles(Continuation<? super Unit> continuation) {
        // Deletes every row inside a write call and yields Unit once the delete has run.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The acquired statement goes back through h in the outer finally, so it is
                // returned even when execution throws.
                final SupportSQLiteStatement statement = ProfileDaoImpl.this.deleteAllStatement.acquire();
                try {
                    ProfileDaoImpl.this.database.m();
                    try {
                        statement.u();
                        // L() comes only after u() returns, so an exception from u() skips it
                        // while q() in the finally still runs.
                        ProfileDaoImpl.this.database.L();
                        return Unit.INSTANCE;
                    } finally {
                        ProfileDaoImpl.this.database.q();
                    }
                } finally {
                    ProfileDaoImpl.this.deleteAllStatement.h(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearSelection(Continuation<? super ProfileEntity> continuation) {
        // Despite its name, this method reads rather than clears. It returns the row flagged
        // is_selected=1, or null when no row is flagged.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from profiles_table where is_selected=1", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<ProfileEntity>() {
            @Override
            public ProfileEntity call() {
                // Column indexes are looked up by name once per run, and getColumnIndexOrThrow
                // throws if the result lacks one of them.
                Cursor cursor = DBUtil.query(ProfileDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    ProfileEntity profileEntity = null;
                    // Only the first row is read. selectProfile leaves at most one flagged row,
                    // but insertProfiles writes each flag as given, so if several rows are
                    // flagged, the first one the cursor yields wins.
                    if (cursor.moveToFirst()) {
                        profileEntity = new ProfileEntity(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(avatarUrlIndex), cursor.getString(descriptionIndex), cursor.getInt(isSelectedIndex) != 0);
                    }
                    return profileEntity;
                } finally {
                    cursor.close();
                    // The query is released after this single run, so the callable is good for one
                    // execution only.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object removeAllProfiles(Continuation<? super Integer> continuation) {
        // Despite its name, this method deletes nothing: it returns the row count, for example 3
        // for a table holding three profiles.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select COUNT(*) from profiles_table ", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(ProfileDaoImpl.this.database, query, false, null);
                try {
                    // COUNT(*) yields one row even for an empty table, and that row holds 0. The
                    // fallback 0 covers only a cursor with no row at all.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<ProfileEntity> observeSelected() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from profiles_table where is_selected=1", 0);
        // Emits the flagged profile, or null when none is flagged, and emits again after each
        // change to profiles_table.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles_table"}, new Callable<ProfileEntity>() {
            @Override
            public ProfileEntity call() {
                Cursor cursor = DBUtil.query(ProfileDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    ProfileEntity profileEntity = null;
                    if (cursor.moveToFirst()) {
                        profileEntity = new ProfileEntity(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(avatarUrlIndex), cursor.getString(descriptionIndex), cursor.getInt(isSelectedIndex) != 0);
                    }
                    return profileEntity;
                } finally {
                    // Only the cursor is closed here, because the query must survive for the next
                    // emission.
                    cursor.close();
                }
            }

            // The query is kept for every emission and released only when the callable goes away
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<List<ProfileEntity>> observeProfiles() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from profiles_table", 0);
        // Every profile is returned; an empty table gives an empty list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles_table"}, new Callable<List<ProfileEntity>>() {
            @Override
            public List<ProfileEntity> call() {
                Cursor cursor = DBUtil.query(ProfileDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    // The list is sized to the row count up front. The cursor starts before the
                    // first row, so the first moveToNext lands on row one and every row is read.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ProfileEntity(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(avatarUrlIndex), cursor.getString(descriptionIndex), cursor.getInt(isSelectedIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object replaceProfiles(List<ProfileEntity> profiles, String selectedProfileId, Continuation<? super Unit> continuation) {
        // Runs replaceAllAndSelectInner inside a Room transaction, handing it the transaction's
        // continuation rather than the caller's.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> replaceAllAndSelectInner(profiles, selectedProfileId, transactionContinuation), continuation);
    }

    @Override
    public Object insertProfiles(List<ProfileEntity> profiles, Continuation<? super Unit> continuation) {
        // The whole list goes to insertionAdapter.j in a single call placed between m() and L(),
        // so all rows share one guarded block.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ProfileDaoImpl.this.database.m();
                try {
                    ProfileDaoImpl.this.insertionAdapter.j(profiles);
                    ProfileDaoImpl.this.database.L();
                    return Unit.INSTANCE;
                } finally {
                    ProfileDaoImpl.this.database.q();
                }
            }
        }, continuation);
    }

    @Override
    public Object selectProfile(final String profileId, Continuation<? super Unit> continuation) {
        // Flags the row whose id equals profileId and clears every other row, all in a single
        // UPDATE.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = ProfileDaoImpl.this.setSelectedStatement.acquire();
                // The id is bound before the transaction begins; a null id binds SQL NULL, which
                // matches no row, so none stays selected.
                statement.d0(1, profileId);
                try {
                    ProfileDaoImpl.this.database.m();
                    try {
                        statement.u();
                        ProfileDaoImpl.this.database.L();
                        return Unit.INSTANCE;
                    } finally {
                        ProfileDaoImpl.this.database.q();
                    }
                } finally {
                    // The statement is handed back whether or not the update succeeds.
                    ProfileDaoImpl.this.setSelectedStatement.h(statement);
                }
            }
        }, continuation);
    }
}
