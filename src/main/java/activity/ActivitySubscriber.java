/*
 * Pairs a subscribe call with an unsubscribe call, each taking the Activity concerned.
 */
package activity;

import android.app.Activity;

public interface ActivitySubscriber {

    void subscribe(Activity activity);

    void unsubscribe(Activity activity);
}
