/*
 * Draws a Circuit activity's body as a Compose function of composer and change flags. For body 1
 * it embeds a FragmentContainerView through AndroidView and commits a DownloadListFragment into
 * it; any other body value draws nothing. The activity is kept only to reach its fragment manager.
 */
package com.melvonex.app.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import com.melvonex.app.R;
import com.melvonex.app.ui.fragments.DownloadListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Screen bodies of the Circuit activities; body 1 is the downloads list, the same list as My movies'
 * Downloads tab.
 */
final class CircuitLambda implements Function2<Composer, Integer, Unit> {
    private final FragmentActivity activity;
    private final int body;

    CircuitLambda(FragmentActivity activity, int body) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (body == 1) {
            // 6: modifier and update keep their defaults.
            AndroidView_androidKt.AndroidView(context -> {
                // The id must equal the one the transaction below targets, since the fragment
                // manager finds the container by that id. commit is asynchronous, so the
                // transaction runs after this factory has returned the container and AndroidView
                // has attached it.
                FragmentContainerView container = new FragmentContainerView(context);
                container.setId(R.id.main_frame_container);
                // Replaces any list restored with the activity, whose container was not there yet.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_frame_container, DownloadListFragment.Companion.newInstance(false))
                        .commit();
                return container;
            }, null, null, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
