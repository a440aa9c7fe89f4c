// Stand-in for the AdTrace SDK's attribution listener, which Maven Central does not serve.
package io.adtrace.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdTraceAttribution attribution);
}
