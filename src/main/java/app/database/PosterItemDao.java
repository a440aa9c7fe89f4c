/*
 * Room data access that stores PosterItem entities in the poster_items table. insertPosters writes
 * a whole list inside one blocking transaction through the INSERT OR REPLACE adapter built in the
 * constructor. The constructor also prepares two shared delete statements.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import entities.PosterItem;
import entities.Thumbnails;

import sql.SqlStatement;

import java.util.Collections;
import java.util.List;

public final class PosterItemDao implements PosterDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement deleteByUrlStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public void insertPosters(List posters) {
        // Throws when called inside a suspending Room transaction, since this blocking write must
        // not run on that coroutine context.
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction: an exception from any insert skips
        // setTransactionSuccessful, so endTransaction rolls back every poster in the batch.
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(posters);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public PosterItemDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // There are 11 placeholders in the listed column order, and bindEntity uses the
                // same indexes.
                return "INSERT OR REPLACE INTO `poster_items` (`id`,`theme`,`link_type`,`link_key`,`parent_url`,`parent_link_key`,`parent_tagId`,`cover`,`small_thumbnail`,`medium_thumbnail`,`large_thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SqlStatement statement, Object value) {
                bindEntity(statement, (PosterItem) value);
            }

            // Binds one poster. Absent optional fields become SQL NULL; theme and link type are
            // boxed integers stored as longs, so a theme of 2 binds 2L to column 2.
            protected void bindEntity(SqlStatement statement, PosterItem posterItem) {
                statement.bindString(1, posterItem.getId());
                if(posterItem.getTheme() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long)posterItem.getTheme().intValue());
                }

                if(posterItem.getLinkType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long)posterItem.getLinkType().intValue());
                }

                if(posterItem.getLinkKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, posterItem.getLinkKey());
                }

                if(posterItem.getParentUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, posterItem.getParentUrl());
                }

                if(posterItem.getParentLinkKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, posterItem.getParentLinkKey());
                }

                if(posterItem.getParentTagId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, posterItem.getParentTagId());
                }

                // Thumbnails has no null check, so each PosterItem must carry one; its cover and
                // three sizes fill columns 8 to 11.
                Thumbnails thumbnails = posterItem.getThumbnails();
                statement.bindString(8, thumbnails.getCover());
                statement.bindString(9, thumbnails.getSmallThumbnail());
                statement.bindString(10, thumbnails.getMediumThumbnail());
                statement.bindString(11, thumbnails.getLargeThumbnail());
            }
        });
        // Bound with a url; removes the matching rows from the movies table.
        this.deleteByUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from movies where url =?";
            }
        };
        // Deletes every row of the movies table.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from movies";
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
