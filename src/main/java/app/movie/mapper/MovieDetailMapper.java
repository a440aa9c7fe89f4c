/*
 * Maps a network movie-detail record into the domain MovieDetail. Each profile becomes a
 * CastMember, and the main album and every listed album pass through AlbumDataMapper to become
 * Media. A null record or a null list gives empty lists and the empty Media instead of failing,
 * and missing text fields become empty strings.
 */
package app.movie.mapper;

import app.content.CastMember;
import app.model.Media;
import app.model.MovieDetail;

import com.talbevio.network.features.details.dtos.MovieDetailDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import mapping.DataMapper;

public final class MovieDetailMapper implements DataMapper {
    @Inject
    public MovieDetailMapper() {}

    /**
     * Generic DataMapper entry; the input must be a MovieDetailDto or null, since any other type
     * fails the cast.
     */
    @Override
    public Object map(Object data) {
        return toDomain((MovieDetailDto) data);
    }

    public MovieDetail toDomain(MovieDetailDto remote) {
        List<CastMember> cast;
        List<Media> otherMovies;
        List<MovieDetailDto.NetworkProfile> profiles = remote != null ? remote.getProfiles() : null;
        if (profiles != null) {
            List<MovieDetailDto.NetworkProfile> source = profiles;
            // The capacity is the source size when the source is a collection, else 10; it only
            // sizes the list.
            Collection castDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) source, 10));

            for (MovieDetailDto.NetworkProfile profile : source) {
                String linkTitle = profile.getLinkTitle();
                if (linkTitle == null) {
                    linkTitle = "";
                }

                String direction = profile.getDirection();
                if (direction == null) {
                    direction = "";
                }

                MovieDetailDto.NetworkCrewTitle networkCrewTitle = profile.getCrewTitle();
                // A missing crew-title object and a missing title both end up as the empty string.
                String crewTitle = networkCrewTitle != null ? networkCrewTitle.getTitle() : null;
                if (crewTitle == null) {
                    crewTitle = "";
                }

                String name = profile.getName();
                if (name == null) {
                    name = "";
                }

                String url = profile.getUrl();
                if (url == null) {
                    url = "";
                }

                // The constructor order is name, link title, crew title, direction, url, which is
                // not the order the fields are read above.
                castDestination.add(new CastMember(name, linkTitle, crewTitle, direction, url));
            }

            cast = (List<CastMember>) castDestination;
        } else {
            cast = CollectionsKt.emptyList();
        }

        MovieDetailDto.AlbumData details = remote != null ? remote.getAlbumData() : null;
        // toAlbum always builds a Media, so main is null only when the record or its album data is
        // null.
        Media main = details != null ? AlbumDataMapper.toAlbum(details) : null;
        if (main == null) {
            main = Media.Companion.getEmpty();
        }

        List<MovieDetailDto.AlbumData> albums = remote != null ? remote.getAlbums() : null;
        if (albums != null) {
            List<MovieDetailDto.AlbumData> source = albums;
            Collection mappedDest = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) source, 10));

            for (MovieDetailDto.AlbumData album : source) {
                mappedDest.add(AlbumDataMapper.toAlbum(album));
            }

            otherMovies = (List<Media>) mappedDest;
        } else {
            otherMovies = CollectionsKt.emptyList();
        }

        return new MovieDetail(cast, otherMovies, main);
    }
}
