// Stand-in for Matomo's Android tracker (not served by the registry): an Application that makes its Tracker on first use.
package org.matomo.sdk.extra;

import android.app.Application;
import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {
    private Tracker tracker;

    public Matomo getMatomo() {
        return Matomo.getInstance(this);
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) tracker = onCreateTrackerConfig().build(getMatomo());
        return tracker;
    }

    /** The settings of the application's tracker. */
    public abstract TrackerBuilder onCreateTrackerConfig();
}
