// Stand-in for the AdTrace SDK's install referrer receiver, which Maven Central does not serve: hands the intent's "referrer" extra to AdTrace.
package io.adtrace.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdTraceReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer != null) {
            AdTrace.setReferrer(referrer);
        }
    }
}
