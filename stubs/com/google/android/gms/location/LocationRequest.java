// Stand-in for play-services-location: the settings of a location request (interval, priority, number of updates).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;
    private long expirationDuration = Long.MAX_VALUE;
    private int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public LocationRequest setInterval(long millis) { this.interval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { this.fastestInterval = millis; return this; }
    public LocationRequest setExpirationDuration(long millis) { this.expirationDuration = millis; return this; }
    /**
     * This stub does no check. play-services-location throws IllegalArgumentException for a count
     * of zero or less.
     */
    public LocationRequest setNumUpdates(int numUpdates) { this.numUpdates = numUpdates; return this; }

    public int getPriority() { return priority; }
    public long getInterval() { return interval; }
    public int getNumUpdates() { return numUpdates; }
}
