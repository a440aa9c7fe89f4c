/*
 * Forwards each fragment back-stack change to HomeActivity.onFragmentTitleRefresh for the activity
 * supplied at construction.
 */
package com.melvonex.app.ui.activities;

import androidx.fragment.app.FragmentManager;

public final class HomeBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeActivity activity;

    public HomeBackStackListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        HomeActivity.onFragmentTitleRefresh(this.activity);
    }
}
