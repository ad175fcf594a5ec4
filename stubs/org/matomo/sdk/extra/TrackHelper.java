// Stand-in for Matomo's Android tracker (not served by the registry): builds tracking calls.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * Builders fill the helper's one TrackMe and pass it to Tracker.track; Matomo's builders copy that
 * base TrackMe instead.
 */
public class TrackHelper {
    private final TrackMe baseTrackMe;

    private TrackHelper() {
        this.baseTrackMe = new TrackMe();
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    /** The app's download (install) event, as Matomo sends it once per version. */
    public Download download() {
        return new Download(this);
    }

    public static class Download {
        private final TrackHelper helper;

        Download(TrackHelper helper) {
            this.helper = helper;
        }

        /**
         * Tracks on every call; Matomo's Download tracks once per app version unless forced.
         */
        public void with(Tracker tracker) {
            tracker.track(helper.baseTrackMe.set("download", "application"));
        }
    }

    public static class EventBuilder {
        private final TrackHelper helper;
        private final String category;
        private final String action;
        private String name;

        EventBuilder(TrackHelper helper, String category, String action) {
            this.helper = helper;
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        /** Category and action are required, as in Matomo's event tracking. */
        public TrackMe build() {
            if (category == null || category.isEmpty() || action == null || action.isEmpty()) {
                throw new IllegalArgumentException("an event needs a category and an action");
            }
            return helper.baseTrackMe.set("e_c", category).set("e_a", action).set("e_n", name);
        }

        public void with(Tracker tracker) {
            tracker.track(build());
        }
    }
}
