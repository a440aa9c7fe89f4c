/*
 * Room data access for the movies table. insertAll writes a batch of MovieRow entities inside one
 * blocking transaction, while deleteAll empties the table from a coroutine through CoroutinesRoom,
 * also inside a transaction. The constructor prepares the INSERT OR REPLACE adapter, which maps
 * each MovieRow together with its click and thumbnail parts onto 32 columns, and two shared delete
 * statements.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import common.Unit;

import entities.MovieClick;
import entities.MovieRow;
import entities.Thumbnails;

import kotlin.coroutines.Continuation;

import sql.SqlStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MovieDao2 implements MovieDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement deleteByUrlStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public void insertAll(List movies) {
        // Throws when the caller is inside a suspending Room transaction, since this blocking call
        // must not run on that coroutine context.
        this.database.assertNotSuspendingTransaction();
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole batch, so no partial list is stored.
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(movies);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public Object deleteAll(Continuation continuation) {
        // true asks Room to run the Callable in a transaction context; the returned Object is the
        // suspend result handed back through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The shared statement is released in the outer finally, so it is returned for
                // reuse even when the delete or the transaction throws.
                SqlStatement _stmt = deleteAllStatement.acquire();

                Unit result;
                try {
                    database.beginTransaction();

                    try {
                        // Removes every row of movies; the count of deleted rows is not used.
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

    /**
     * Maps each ClickType constant to its name for the click_type column; a null type throws
     * NullPointerException at the switch.
     */
    private final String typeName(MovieClick.ClickType value) {
        switch(value) {
            case DETAIL:
                return "DETAIL";
            case PLAYER:
                return "PLAYER";
            case MORE:
                return "MORE";
            case CATEGORY:
                return "CATEGORY";
            case TAG:
                return "TAG";
            case LIVE_PLAYER:
                return "LIVE_PLAYER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    public MovieDao2(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // There are 32 placeholders, one for each listed column in the same order. The
                // bind indexes below follow this order, so adding a column means shifting both.
                return "INSERT OR REPLACE INTO `movies` (`movie_row_id`,`id`,`parent_link_key`,`url`,`next_page_url`,`row_id`,`row_title`,`tag_id`,`title_en`,`title_fa`,`profile_id`,`coming_soon`,`percent_watched`,`type`,`row_type`,`page_order`,`click_type`,`click_args`,`cover`,`small_thumbnail`,`medium_thumbnail`,`large_thumbnail`,`more_show_all`,`more_is_not_no_link`,`more_link_key`,`more_tag_id`,`more_type`,`title`,`episode_title`,`season_title`,`episode_number`,`season_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SqlStatement statement, Object value) {
                bindEntity(statement, (MovieRow) value);
            }

            protected void bindEntity(SqlStatement statement, MovieRow movie) {
                statement.bindString(1, movie.getMovieRowId());
                statement.bindString(2, movie.getId());
                statement.bindString(3, movie.getParentLinkKey());
                statement.bindString(4, movie.getUrl());
                statement.bindString(5, movie.getNextPageUrl());
                statement.bindLong(6, movie.getRowId());
                statement.bindString(7, movie.getRowTitle());
                statement.bindString(8, movie.getTagId());
                if(movie.getTitleEn() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, movie.getTitleEn());
                }

                statement.bindString(10, movie.getTitleFa());
                statement.bindString(11, movie.getProfileId());
                if(movie.getComingSoon() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, movie.getComingSoon());
                }

                // percentWatched is widened to long. type is a boxed number stored as NULL when
                // absent and otherwise as its int value.
                statement.bindLong(13, (long)movie.getPercentWatched());
                if(movie.getType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long)movie.getType().intValue());
                }

                statement.bindLong(15, movie.getRowType());
                statement.bindLong(16, movie.getPageOrder());
                // Click type and args are bound as a pair. A DETAIL click with args "x" puts
                // "DETAIL" and "x" in columns 17 and 18, and a missing click puts NULL in both.
                MovieClick click = movie.getClick();
                String clickType;
                if(click != null) {
                    clickType = typeName(click.getType());
                    statement.bindString(17, clickType);
                    statement.bindString(18, click.getArgs());
                } else {
                    statement.bindNull(17);
                    statement.bindNull(18);
                }

                // Thumbnails is read without a null check, so every MovieRow needs one; its four
                // strings fill columns 19 to 22.
                Thumbnails thumbnails = movie.getThumbnails();
                statement.bindString(19, thumbnails.getCover());
                statement.bindString(20, thumbnails.getSmallThumbnail());
                statement.bindString(21, thumbnails.getMediumThumbnail());
                statement.bindString(22, thumbnails.getLargeThumbnail());
                // The "more" and episode columns are always stored as null.
                movie.getMoreInfo();
                statement.bindNull(23);
                statement.bindNull(24);
                statement.bindNull(25);
                statement.bindNull(26);
                statement.bindNull(27);
                movie.getEpisodeInfo();
                statement.bindNull(28);
                statement.bindNull(29);
                statement.bindNull(30);
                statement.bindNull(31);
                statement.bindNull(32);

            }
        });
        // Bound with a url; removes the movies whose url matches it.
        this.deleteByUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from movies where url =?";
            }
        };
        // The statement that deleteAll acquires and releases.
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
