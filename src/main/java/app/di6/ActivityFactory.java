/*
 * Empty ActivityMarker implementation that the injector builds through its no-argument @Inject
 * constructor.
 */
package app.di6;

import com.melvonex.app.ui.activities.ActivityMarker;

import javax.inject.Inject;

public final class ActivityFactory implements ActivityMarker {
    @Inject
    public ActivityFactory() {
    }
}
