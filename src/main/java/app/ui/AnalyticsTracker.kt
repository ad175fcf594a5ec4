/*
 * Sends one Matomo event, built from a category, an action and a name, through the given tracker;
 * a null tracker only logs a warning and nothing is sent.
 */
package app.ui

import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

object AnalyticsTracker {
  fun trackEvent(tracker: Tracker?, category: String, action: String, name: String) {
    if (tracker == null) {
      Timber.tag("MatomoUtils").w("Matomo tracker is null; no data is sent to Matomo")
    } else {
      TrackHelper.track().event(category, action).name(name).with(tracker)
    }
  }
}
