/*
 * Room data access for the row_items table; the constructor prepares an INSERT OR REPLACE adapter
 * for the url, linkKey, uid and title columns.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import entities.RowItem;

import sql.SqlStatement;

import java.util.Collections;
import java.util.List;

public final class RowItemDao implements GenreDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;

    public RowItemDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Four placeholders, matched by position to url, linkKey, uid and title.
                return "INSERT OR REPLACE INTO `row_items` (`url`,`linkKey`,`uid`,`title`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SqlStatement statement, Object value) {
                // A non-null value fails the cast to RowItem.
                if(value != null) {
                    throw new ClassCastException();
                }
                bindEntity(statement, (RowItem) null);
            }

            protected void bindEntity(SqlStatement statement, RowItem event) {
                throw null;
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
