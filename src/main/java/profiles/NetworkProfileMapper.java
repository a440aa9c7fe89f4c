/*
 * Converts a list of network profiles into Profile models, one per element and in the same order.
 * A null list yields an empty list. A null element, or a null name, level id, avatar URL or
 * age-range title, becomes an empty string, so each Profile receives four non-null strings and
 * false as its last argument.
 */
package profiles;

import com.talbevio.network.features.profiles.NetworkProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import mapping.ListMapper;

import models.Profile;

public final class NetworkProfileMapper implements ListMapper {

    @Inject
    public NetworkProfileMapper() {}

    @Override
    public List mapProfiles(List list) {
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        Iterable profiles = (Iterable) list;
        // The input's size presizes the result; 10 applies only to an iterable that reports no
        // size.
        List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(profiles, 10));
        for (NetworkProfile profile : (Iterable<NetworkProfile>) profiles) {
            String key;
            String levelId;
            String avatarUrl;
            String ageRangeTitle;
            key = profile != null ? profile.getName() : null;
            if (key == null) {
                key = "";
            }
            levelId = profile != null ? profile.getLevelId() : null;
            if (levelId == null) {
                levelId = "";
            }
            avatarUrl = profile != null ? profile.getAvatarUrl() : null;
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            ageRangeTitle = profile != null ? profile.getAgeRangeTitle() : null;
            if (ageRangeTitle == null) {
                ageRangeTitle = "";
            }
            destination.add(new Profile(key, levelId, avatarUrl, ageRangeTitle, false));
        }
        return destination;
    }
}
