package app.itinerary.guidance

/**
 * Disposes what the presenter holds once its view stops.
 */
internal fun ItineraryGuidancePresenter.viewDispose() = onStop()
