/*
 * Turns a list of network badges into Explorer badge models one to one and in order, using empty
 * strings for a null badge or any null field. transformList walks the list and calls toBadgeModel
 * once per element.
 */
package app.network.mapper2;

import com.talbevio.network.features.explorer.NetworkExplorer;

import explorer.Explorer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import transform2.ListMapper;

public final class BadgeListMapper implements ListMapper<NetworkExplorer.Glance.Badges.Badge, Explorer.Glance.Badges.Badge> {
    @Inject
    public BadgeListMapper() {
    }

    private final Explorer.Glance.Badges.Badge toBadgeModel(NetworkExplorer.Glance.Badges.Badge badge) {
        String str;
        String str2;
        String str3;
        String str4;
        // str5 serves as the empty fallback for the first three fields and only then takes the
        // icon URL, so doing the icon step first would copy the URL into them.
        String str5 = "";
        if (badge == null || (str = badge.getBackgroundColor()) == null) {
            str = str5;
        }
        if (badge == null || (str2 = badge.getTextColor()) == null) {
            str2 = str5;
        }
        if (badge == null || (str3 = badge.getText()) == null) {
            str3 = str5;
        }
        if (badge != null && (str4 = badge.getIconUrl()) != null) {
            str5 = str4;
        }
        return new Explorer.Glance.Badges.Badge(str, str2, str3, str5);
    }

    @Override
    public List<Explorer.Glance.Badges.Badge> transformList(List<? extends NetworkExplorer.Glance.Badges.Badge> badgeList) {
        Collection collection = badgeList;
        // Null and empty input both return CollectionsKt.emptyList() without building a new list.
        if (collection == null || collection.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        Iterable<? extends NetworkExplorer.Glance.Badges.Badge> iterable = badgeList;
        // For a Collection, collectionSizeOrDefault returns its size, so the list is sized
        // exactly; a null element still yields a badge of four empty strings.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (NetworkExplorer.Glance.Badges.Badge badge : iterable) {
            arrayList.add(toBadgeModel(badge));
        }
        return (List) arrayList;
    }
}
