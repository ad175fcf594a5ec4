/*
 * Checks Google Play for an update and drives the flexible and immediate in-app update flows for
 * one activity, reporting through an ActionCallback. checkForUpdate must run first, because it
 * creates appUpdateManager and, when an update is available, stores appUpdateInfo for the start
 * methods. installStateListener forwards download progress and completion to the callback once
 * registerListener has subscribed it. The snackbar field is shared by the show and dismiss
 * methods, so only one update snackbar is held at a time.
 */
package com.telmerio.vls.app.appupdate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.callback.ActionCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.telmerio.vls.ljubljana.R
import timber.log.Timber

/**
 * AppUpdateWrapper class wraps the AppUpdateManager class
 * to work with update APIs.
 */
class AppUpdateWrapper(
    private val activity: Activity,
    val listener: ActionCallback
) {
    /**
     * Set only by checkForUpdate; any method using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Set only when the check reports UPDATE_AVAILABLE, so both start methods need that outcome
     * first.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo
    private var snackbar: Snackbar? = null
    /**
     * Becomes true only when startUpdateFlowForResult returns true. A failed start therefore lets
     * a later call retry.
     */
    private var updateStarted = false

    companion object {
        /**
         * Passed to startUpdateFlowForResult so the activity can match the flow's result to the
         * update type.
         */
        const val REQUEST_CODE_IMMEDIATE_UPDATE = 10020
        const val REQUEST_CODE_FLEXIBLE_UPDATE = 10021
    }

    /**
     * DOWNLOADED and DOWNLOADING go to the callback, for example onProgress(3000000, 10000000)
     * mid-download. Every other status only dismisses the current snackbar.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        when(state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                listener.onComplete()
            }
            InstallStatus.DOWNLOADING -> {
                listener.onProgress(state.bytesDownloaded(), state.totalBytesToDownload())
            }
            else -> {
                dismissSnackbar()
            }
        }
    }

    fun checkForUpdate(parentView: View) {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(activity)

        // This is an asynchronous task, so the branches below run later, in the success listener.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    // Keep the info and report which update types are allowed.
                    this.appUpdateInfo = appUpdateInfo

                    // Both allowed flags are reported so the caller can choose between
                    // startImmediateUpdate and startFlexibleUpdate; the request value is passed as
                    // is.
                    listener.onStateChanged(
                        request = 2040099,
                        isImmediateAvailable = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
                        isFlexibleAvailable = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    )
                }
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // An in-app update is already running: offer to install it once downloaded, else follow its progress.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showDownloadedSnackbar(parentView)
                    } else {
                        registerListener()
                    }
                }
                else -> {
                    // Every other availability value, such as no update, is only logged.
                    Timber.v("Result of update check is : ${appUpdateInfo.updateAvailability()}")
                }
            }
        }
    }

    fun dismissSnackbar() {
        // Does nothing when no snackbar exists or it is already hidden.
        snackbar?.let {
            if (it.isShown()) {
                it.dismiss()
            }
        }
    }

    fun registerListener() {
        // Requires checkForUpdate to have created appUpdateManager.
        appUpdateManager.registerListener(installStateListener)
    }

    fun showDownloadedSnackbar(parentView: View) {
        // Any earlier snackbar is dismissed first, so the install prompt replaces it rather than
        // stacking.
        dismissSnackbar()

        snackbar = Snackbar.make(
            parentView,
            R.string.app_update_downloaded,
            Snackbar.LENGTH_INDEFINITE
        ).apply{
            setAction(R.string.app_update_install) { view -> onInstallClicked(view) }
            show()
        }
    }

    fun showInProgressSnackbar(parentView: View) {
        // Keeps the current snackbar when isShown() is true on it, so repeated calls do not stack new
        // ones.
        snackbar?.let {
            if (it.isShown()) {
                return
            }
        }

        snackbar = Snackbar.make(
            parentView,
            R.string.app_update_in_progress,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // The spinner is added to the parent of the snackbar's text view, so it sits beside
            // the message; the !! throws if that view is missing.
            val bar: ProgressBar = ProgressBar(activity)

            (view.findViewById<View>(R.id.snackbar_text)!!.parent as ViewGroup).addView(bar)
            show()
        }
    }

    fun startFlexibleUpdate() {
        // Once a flexible flow has started, later calls return here without registering again.
        if (updateStarted) return

        // Registered before the flow starts, so progress from the first download reaches the
        // callback.
        registerListener()

        updateStarted = appUpdateManager.startUpdateFlowForResult(
            // The info returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            // Or 'AppUpdateType.IMMEDIATE' for immediate updates.
            AppUpdateType.FLEXIBLE,
            // The current activity making the update request.
            activity,
            // Include a request code to later monitor this update request.
            REQUEST_CODE_FLEXIBLE_UPDATE
        )
    }

    fun startImmediateUpdate() {
        // Unlike the flexible path, this has no started guard and ignores the returned boolean.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            activity,
            REQUEST_CODE_IMMEDIATE_UPDATE)
    }

    fun unregisterListener() {
        // Should pair with registerListener so the listener stops receiving install states.
        appUpdateManager.unregisterListener(installStateListener)
    }

    private fun onInstallClicked(view: View) {
        // Asks Play to install the downloaded flexible update when the snackbar action is tapped.
        appUpdateManager.completeUpdate()
    }

}
