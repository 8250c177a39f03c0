// Stand-in for the Adjust attribution SDK (com.adjust.sdk) (not served): called members only.
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;
    public AdjustEvent(String eventToken) { this.eventToken = eventToken; }
    public void setRevenue(double revenue, String currency) { this.revenue = revenue; this.currency = currency; }
}
