package gateway

/**
 * The app's consent-aware analytics tracker (Didomi consent, Firebase analytics, remote config and
 * Crashlytics), built once by app.di3.AppServicesModule; VLSApplication injects it so that these
 * services start with the application.
 */
interface Tracker
