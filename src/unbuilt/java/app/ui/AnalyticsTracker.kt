package app.ui

import pr.d_2
import rr.e_2
import timber.log.Timber

object AnalyticsTracker {
  fun trackEvent(tracker: d_2?, category: String, action: String, name: String) {
    // A null tracker is only logged and the event is dropped, not thrown.
    if (tracker == null) {
      Timber.u("MatomoUtils").p("Matomo tracker is null; no data is sent to Matomo")
    } else {
      e_2.c().b(category, action).d(name).c(tracker)
    }
  }
}
