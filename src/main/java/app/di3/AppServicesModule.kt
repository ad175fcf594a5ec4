/*
 * Dagger module that builds the app-wide singletons for tracking, consent, location and
 * permissions. provideTracker receives the Didomi instance from provideDidomi, initializes it with
 * the API key from string resources, then wraps it in TrackerImpl together with the Firebase
 * Analytics, Remote Config and Crashlytics instances.
 */
package app.di3

import android.app.Application
import android.content.Context
import app.location.LocationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.ljubljana.R
import dagger.Module
import dagger.Provides
import gateway.Tracker
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import javax.inject.Singleton
import ti.TrackerImpl

@Module
class AppServicesModule {

    @Provides
    @Singleton
    fun provideTracker(
        application: Application,
        didomi: Didomi
    ): Tracker {
        val apiKey = application.getString(R.string.didomi_api_key)
        // Didomi is initialized only here, not in provideDidomi, so this runs when the Tracker is
        // first built; as a singleton, that happens once per component.
        didomi.initialize(application, DidomiInitializeParameters(apiKey))
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        return TrackerImpl(
            didomi = didomi,
            firebaseAnalytics = firebaseAnalytics,
            firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(),
            crashlytics = FirebaseCrashlytics.getInstance()
        )
    }

    @Provides
    @Singleton
    fun provideDidomi(): Didomi {
        return Didomi.getInstance()
    }

    @Provides
    @Singleton
    fun provideLocationClient(context: Context): LocationProvider {
        // The fused location client is created from the injected Context and wrapped once for the
        // whole component.
        val fusedClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
        return LocationProvider(fusedClient)
    }

    @Provides
    @Singleton
    fun providePermissionChecker(): PermissionChecker {
        return PermissionChecker()
    }
}
