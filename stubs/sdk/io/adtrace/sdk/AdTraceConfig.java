// Stand-in for the AdTrace SDK's config, which Maven Central does not serve: holds the app token, environment, app secret and attribution listener.
package io.adtrace.sdk;

import android.content.Context;

public final class AdTraceConfig {

    private final Context context;
    private final String appToken;
    private final String environment;
    private long[] appSecret;
    private OnAttributionChangedListener onAttributionChangedListener;

    public AdTraceConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        appSecret = new long[] {secretId, info1, info2, info3, info4};
    }

    /**
     * The listener is only stored and is never called here, since no attribution ever arrives.
     */
    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    public Context getContext() {
        return context;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }

    public boolean hasAppSecret() {
        return appSecret != null;
    }

    public OnAttributionChangedListener getOnAttributionChangedListener() {
        return onAttributionChangedListener;
    }
}
