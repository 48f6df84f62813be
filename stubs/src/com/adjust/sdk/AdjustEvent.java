// Stand-in for the Adjust SDK (not served by Maven Central): only the members the app calls.
package com.adjust.sdk;

/** One attribution event: its token and, when set, its revenue. */
public class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "AdjustEvent{" + eventToken + (revenue == null ? "" : ", " + revenue + " " + currency) + "}";
    }
}
