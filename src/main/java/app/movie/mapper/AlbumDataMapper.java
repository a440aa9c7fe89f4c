/*
 * Converts a network album record into a Media model, replacing each missing text field with an
 * empty string.
 */
package app.movie.mapper;

import app.model.Media;

import com.talbevio.network.features.details.dtos.MovieDetailDto;

public abstract class AlbumDataMapper {
    /**
     * Public entry point that delegates to createAlbum; the record itself must not be null,
     * because its id is read straight away.
     */
    public static final Media toAlbum(MovieDetailDto.AlbumData remote) {
        return createAlbum(remote);
    }

    private static final Media createAlbum(MovieDetailDto.AlbumData remote) {
        long id = remote.getId();

        String value = remote.getTitle();
        if (value == null) {
            value = "";
        }
        String title = value;

        String url = remote.getUrl();
        if (url == null) {
            url = "";
        }

        value = remote.getSmallAlbumUrl();
        if (value == null) {
            value = "";
        }
        String smallAlbumUrl = value;

        value = remote.getAlbumBigCoverUrl();
        if (value == null) {
            value = "";
        }
        String albumBigCoverUrl = value;

        value = remote.getCoverUrl();
        if (value == null) {
            value = "";
        }
        // Arguments go as id, title, url, small album URL, big cover URL, and then the cover URL
        // still held in value.
        return new Media(id, title, url, smallAlbumUrl, albumBigCoverUrl, value);
    }
}
