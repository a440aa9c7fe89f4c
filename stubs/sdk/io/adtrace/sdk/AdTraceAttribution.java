// Stand-in for the AdTrace SDK's attribution, which Maven Central does not serve: the fields an attribution callback carries (none arrives here, there is no AdTrace server).
package io.adtrace.sdk;

public class AdTraceAttribution {
    public String adid;
    public String trackerName;
    public String trackerToken;
    public String network;
    public String adgroup;
}
