/*
 * Passes every back-stack change of the FragmentManager it is registered on to
 * ProfileActivity.postSetFragmentTitle, using the activity given at construction. It holds no
 * other state.
 */
package com.melvonex.app.features.profile.view;

import androidx.fragment.app.FragmentManager;

public final class ProfileFragmentManagerListener implements FragmentManager.OnBackStackChangedListener {
    public final ProfileActivity activity;

    public ProfileFragmentManagerListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        ProfileActivity.postSetFragmentTitle(activity);
    }
}
