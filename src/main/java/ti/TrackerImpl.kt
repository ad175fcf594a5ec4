package ti

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gateway.Tracker
import io.didomi.sdk.Didomi

/**
 * Holds the SDK instances the tracker works with; AppServicesModule hands them over already
 * initialized.
 */
class TrackerImpl(
    val didomi: Didomi,
    val firebaseAnalytics: FirebaseAnalytics,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val crashlytics: FirebaseCrashlytics
) : Tracker
