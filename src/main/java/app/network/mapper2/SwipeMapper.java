/*
 * Maps a network swipe option to the Explorer model, which holds only its text; apply forwards to
 * toSwipeModel, which uses an empty string when the swipe or its text is null.
 */
package app.network.mapper2;

import com.talbevio.network.features.explorer.NetworkExplorer;

import explorer.Explorer;

import javax.inject.Inject;

import transform2.DataMapper;

public final class SwipeMapper implements DataMapper<NetworkExplorer.ReelOptions.Swipe, Explorer.ReelOptions.Swipe> {
    @Inject
    public SwipeMapper() {
    }

    @Override
    public Explorer.ReelOptions.Swipe apply(NetworkExplorer.ReelOptions.Swipe o) {
        return toSwipeModel(o);
    }

    public Explorer.ReelOptions.Swipe toSwipeModel(NetworkExplorer.ReelOptions.Swipe swipe) {
        String str;
        if (swipe == null || (str = swipe.getText()) == null) {
            str = "";
        }
        return new Explorer.ReelOptions.Swipe(str);
    }
}
