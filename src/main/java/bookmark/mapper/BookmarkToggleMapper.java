/*
 * Converts a NetworkBookmarkToggle into the app's BookmarkToggle. apply hands its argument
 * straight to toBookmark, which returns BookmarkToggle.Companion.getEMPTY() for null; otherwise it
 * copies the message, using an empty string when the message is missing, and maps the status
 * through toBookmarkState. A missing or unmatched status becomes NOT_BOOKMARKED.
 */
package bookmark.mapper;

import bookmark.BookmarkToggle;

import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle;

import javax.inject.Inject;

import transform2.DataMapper;

public final class BookmarkToggleMapper implements DataMapper<NetworkBookmarkToggle, BookmarkToggle> {
    @Inject
    public BookmarkToggleMapper() {
    }

    @Override
    public BookmarkToggle apply(NetworkBookmarkToggle obj) {
        // null still reaches toBookmark.
        return toBookmark(obj);
    }

    public BookmarkToggle toBookmark(NetworkBookmarkToggle networkBookmarkToggle) {
        String str;
        if (networkBookmarkToggle != null) {
            str = networkBookmarkToggle.getMessage();
            // A null message is replaced by the empty string, so this branch never passes null as
            // the message.
            if (str == null) {
                str = "";
            }
            return new BookmarkToggle(str, toBookmarkState(networkBookmarkToggle.getStatus()));
        }
        return BookmarkToggle.Companion.getEMPTY();
    }

    /**
     * Null and any constant without its own case map to NOT_BOOKMARKED; only BOOKMAKRED produces a
     * bookmarked state.
     */
    private final BookmarkToggle.BookmarkStatus toBookmarkState(NetworkBookmarkToggle.BookmarkStatus bookmarkStatus) {
        if (bookmarkStatus == null) {
            return BookmarkToggle.BookmarkStatus.NOT_BOOKMARKED;
        }
        switch (bookmarkStatus) {
            case BOOKMAKRED:
                return BookmarkToggle.BookmarkStatus.BOOKMAKRED;
            case NOT_BOOKMARKED:
                return BookmarkToggle.BookmarkStatus.NOT_BOOKMARKED;
            default:
                return BookmarkToggle.BookmarkStatus.NOT_BOOKMARKED;
        }
    }
}
