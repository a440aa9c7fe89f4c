// Stand-in for the AdTrace SDK's event, which Maven Central does not serve: an event token with an optional revenue.
package io.adtrace.sdk;

public final class AdTraceEvent {

    private final String eventToken;
    private Double revenue;
    private String currency;

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public String getEventToken() {
        return eventToken;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return revenue == null ? eventToken : eventToken + " (" + revenue + " " + currency + ")";
    }
}
