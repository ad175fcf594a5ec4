// Stand-in for Matomo's Android tracker (not served by the registry): keeps what it tracks in memory; nothing is sent.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final Matomo matomo;
    private final TrackerBuilder config;
    private final List<TrackMe> tracked = new ArrayList<>();

    protected Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.config = config;
    }

    public Matomo getMatomo() {
        return matomo;
    }

    /** Adds the site id (idsite) and the API URL the call would go to, as the tracker does. */
    public Tracker track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(config.getSiteId()));
        trackMe.set("url_api", config.getApiUrl());
        synchronized (tracked) {
            tracked.add(trackMe);
        }
        return this;
    }
}
