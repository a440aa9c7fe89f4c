/*
 * Room data access for the badges table. The constructor builds an insertion adapter that writes
 * one BadgeRow per row with INSERT OR REPLACE, plus a shared statement that deletes every badge of
 * one parent movie row. Optional text columns are bound as SQL NULL when absent, and the badge
 * type enum is stored as its constant name.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import content.Badge;

import entities.BadgeRow;

import sql.SqlStatement;

import java.util.Collections;
import java.util.List;

public final class BadgeDao implements ImageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Maps each BadgeType constant to the text stored in the type column. Switching on a null
     * value throws NullPointerException before any case runs; the default branch is reached only
     * by a constant not listed here.
     */
    private final String enumToString(Badge.Info.BadgeType value) {
        switch(value) {
            case FREE:
                return "FREE";
            case ONLINE_RELEASE:
                return "ONLINE_RELEASE";
            case VISION:
                return "VISION";
            case EXCLUSIVE:
                return "EXCLUSIVE";
            case COMING_SOON:
                return "COMING_SOON";
            case BACKSTAGE:
                return "BACKSTAGE";
            case HEAR:
                return "HEAR";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    public BadgeDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) inserts NULL when the bound id is 0, which for an integer primary
                // key lets SQLite choose the key; with INSERT OR REPLACE, a row that clashes on a
                // unique key is replaced instead of failing.
                return "INSERT OR REPLACE INTO `badges` (`id`,`parent_movie_row_id`,`background_color`,`text_color`,`text`,`icon`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SqlStatement statement, Object value) {
                bindEntity(statement, (BadgeRow) value);
            }

            // Binds parameters 1 to 7 in the column order of the query above. id and parent id are
            // always bound, while the four optional strings get bindNull when missing.
            protected void bindEntity(SqlStatement statement, BadgeRow badge) {
                statement.bindLong(1, badge.getId());
                statement.bindString(2, badge.getParentMovieRowId());
                if(badge.getBackgroundColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, badge.getBackgroundColor());
                }

                if(badge.getTextColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, badge.getTextColor());
                }

                if(badge.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, badge.getText());
                }

                if(badge.getIconUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, badge.getIconUrl());
                }

                // The type is written as the constant's name; for example, VISION is stored as the
                // text "VISION".
                String _tmp = enumToString(badge.getType());
                statement.bindString(7, _tmp);
            }
        });
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The one parameter is a parent movie row id; all badges of that row are removed
                // in a single statement.
                return "delete from badges where parent_movie_row_id=?";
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
