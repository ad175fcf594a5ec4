/*
 * Sets up process-wide services when the app starts and tracks whether it is in the foreground. Rx
 * error routing is installed at construction, before onCreate. onCreate then initializes libraries
 * and logging, deletes stored preference keys, registers a process lifecycle observer and sends a
 * Matomo download event. The observer updates isInForeground and logs start and stop. A companion
 * exposes the created instance.
 */
package com.telmerio.vls

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.InjectedApplication
import app.logging.BufferingLogTree
import app.logging.FirebaseLogTree
import app.logging.LogSink
import com.facebook.stetho.Stetho
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.reactivex.RxErrorHandler
import core.rx.RxErrorHandler2
import gateway.Tracker
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import org.matomo.sdk.TrackerBuilder
import preferences.PreferenceStore
import session.Installation
import startup.LibraryInitializer
import timber.log.Timber
import org.matomo.sdk.extra.TrackHelper

/**
 * The main application class.
 *
 * All initialization code used should go here.
 */
class VLSApplication : InjectedApplication() {

  @Inject
  lateinit var accountManager: Installation

  @Inject
  lateinit var jacksonMapper: ObjectMapper

  @Inject
  lateinit var logger: LogSink

  @Inject
  lateinit var fileTree: BufferingLogTree

  @Inject
  lateinit var tracker: Tracker

  /**
   * Kept in a field so onTerminate can remove the same observer instance that onCreate added.
   */
  private val foregroundObserver =
      ForegroundObserver()

  /**
   * Runs during construction, before onCreate, so Rx errors raised during startup already have a
   * consumer.
   */
  init {
    // Errors reported through the handler are forwarded to Crashlytics
    RxErrorHandler2.setErrorConsumer { error ->
      val crashlytics = FirebaseCrashlytics.getInstance()
      crashlytics.recordException(error)
    }
    RxErrorHandler.initialize()
  }

  var attachment: Any? = null

  var isInForeground = false

  private fun initTracing() {
    TrackHelper
      .track().download()
      .with(getTracker())
  }

  /**
   * Reads the lateinit fields jacksonMapper and accountManager, so they must be injected before
   * this runs, or an UninitializedPropertyAccessException is thrown.
   */
  private fun initServices() {
    LibraryInitializer.initialize(this)
    PreferenceStore.init(this).build()
    Stetho.initializeWithDefaults(this)
    val placesKey: String = getString(R.string.google_maps_api_key)
    Places.initialize(this, placesKey)
    val analytics = FirebaseAnalytics.getInstance(this)
    Timber.plant(
        FirebaseLogTree(analytics, jacksonMapper)
    )
    accountManager.registerSignInUIClass(SignInActivity::class.java)
  }

  /**
   * Runs on every launch, so these three values never survive a process restart.
   */
  private fun clearStoredKeys() {
    PreferenceStore.delete("FCM_TOKEN")
    PreferenceStore.delete("FAVORITES_STATIONS")
    PreferenceStore.delete("STATIONS")
  }

  override fun onCreateTrackerConfig(): TrackerBuilder {
    return TrackerBuilder.createDefault(
      "https://analytics.example/matomo/matomo.php",
      getString(R.string.matomo_site_id).toInt()
    )
  }

  override fun onCreate() {
    super.onCreate()
    // Set first so the companion's app property can resolve during the initialization that
    // follows.
    instance = this
    initServices()
    FirebaseAnalytics.getInstance(this).logEvent("app_open", null)

    clearStoredKeys()

    ProcessLifecycleOwner.get()
        .lifecycle
        .addObserver(
            foregroundObserver
        )

    initTracing()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    logger.logLowMemory()
    // Drops the buffered log entries to free memory, so they are lost.
    fileTree.clear()
  }

  override fun onTerminate() {
    super.onTerminate()
    // Writes the buffered logs to a temporary file before the observer is detached.
    fileTree.toTempFile()
    ProcessLifecycleOwner.get()
        .lifecycle
        .removeObserver(
            foregroundObserver
        )
  }

  private inner class ForegroundObserver constructor() : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      isInForeground = true
      logger.logAppStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
      isInForeground = false
      logger.logAppStopped()
    }
  }

  companion object {

    private var instance: VLSApplication? = null

    /**
     * Reading app before onCreate sets instance throws at the !! check. The first value read is
     * cached, and NONE mode applies no locking.
     */
    val app: VLSApplication by
        lazy(
            LazyThreadSafetyMode.NONE
        ) { instance!! }
  }
}
