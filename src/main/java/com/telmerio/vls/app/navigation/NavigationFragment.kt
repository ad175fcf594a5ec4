package com.telmerio.vls.app.navigation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.bundle.getNotificationType
import app.bundle.getSelectedNavigationItem
import app.bundle.putTripEndedNotification
import app.bundle.toMap
import app.config.AppSettings
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.vls.app.appupdate.AppUpdateWrapper
import com.telmerio.vls.app.stationevents.StationEventsActivity
import com.telmerio.vls.app.trips.end.TripEndDialog
import com.telmerio.vls.databinding.FragmentNavigationBinding
import com.telmerio.vls.ljubljana.R
import io.didomi.sdk.Didomi
import javax.inject.Inject

/**
 * The main shell: the tabs of R.menu.menu_navigation over the NavHost of R.navigation.nav_main.
 */
class NavigationFragment : NavigationFragmentBase<FragmentNavigationBinding>(), NavigationView {

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    lateinit var didomi: Didomi

    @Inject
    override lateinit var presenter: NavigationPresenter

    private var navController: NavController? = null

    /**
     * Made on the first update check; the presenter is its listener.
     */
    private var appUpdateWrapper: AppUpdateWrapper? = null

    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNavigationBinding =
        FragmentNavigationBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The NavHostFragment is a child of this fragment, inflated with its layout.
        val host = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val controller = host.navController
        navController = controller
        setupBottomNavigation(controller)

        // A restored shell keeps its tab; a new one opens the saved or default tab.
        if (savedInstanceState == null) {
            // The consent notice shows at the start while the user's consent should be collected.
            didomi.setupUI(requireActivity())
            presenter.navigateToDestination(0)
            handleNotification(requireActivity().intent?.extras)
        }
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        super.onPresenterRestore(savedInstanceState)
        presenter.onStart()
        presenter.checkAppUpdate()
    }

    override fun onDestroyView() {
        appUpdateWrapper?.dismissSnackbar()
        navController = null
        super.onDestroyView()
    }

    /**
     * Tab selection goes through the NavController, and any destination change checks its tab.
     */
    private fun setupBottomNavigation(controller: NavController) {
        val bottomNavigation = requireBinding().bottomNavigation
        bottomNavigation.setOnItemSelectedListener { item ->
            navigateToDestination(item.itemId)
            true
        }
        controller.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }

    /**
     * A new intent to the running shell: opens the tab it names, if any, then its notification.
     */
    fun handleIntent(intent: Intent) {
        val extras = intent.extras ?: return
        val itemId = extras.getSelectedNavigationItem()
        if (itemId != 0) {
            presenter.navigateToDestination(itemId)
        }
        handleNotification(extras)
    }

    private fun handleNotification(extras: Bundle?) {
        // A type this version doesn't know is ignored, as MessagesPresenterImpl ignores it.
        val type = try { extras?.getNotificationType() } catch (e: IllegalArgumentException) { null }
        type?.let { presenter.sendNotification(it, extras!!.toMap()) }
    }

    override fun navigateToDestination(destinationId: Int) {
        val controller = navController ?: return
        // Unknown ids are ignored; tabs replace each other above the start destination.
        if (controller.currentDestination?.id == destinationId || controller.graph.findNode(destinationId) == null) {
            return
        }
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(controller.graph.startDestinationId, false)
            .build()
        controller.navigate(destinationId, null, options)
    }

    override fun requestLocationPermission() {
        locationPermissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    override fun getSavedDestinationId(): Int =
        requireActivity().intent?.extras?.getSelectedNavigationItem() ?: 0

    override fun getDefaultDestinationId(): Int = R.id.nav_map

    override fun checkAppUpdate() {
        val wrapper = appUpdateWrapper ?: AppUpdateWrapper(requireActivity(), presenter).also { appUpdateWrapper = it }
        wrapper.checkForUpdate(requireBinding().root)
    }

    /**
     * The installed version is below the required one: the update cannot wait.
     */
    override fun startImmediateUpdate() {
        appUpdateWrapper?.startImmediateUpdate()
    }

    /**
     * The installed version is allowed: the update downloads in the background.
     */
    override fun startFlexibleUpdate() {
        appUpdateWrapper?.startFlexibleUpdate()
    }

    /**
     * The update is downloading.
     */
    override fun showUpdateInProgress() {
        appUpdateWrapper?.showInProgressSnackbar(requireBinding().root)
    }

    /**
     * The update is downloaded and waits to be installed.
     */
    override fun showUpdateDownloaded() {
        appUpdateWrapper?.showDownloadedSnackbar(requireBinding().root)
    }

    override fun showRatingExpired() {
        Toast.makeText(requireContext(), R.string.trip_rating_expired, Toast.LENGTH_LONG).show()
    }

    override fun showStationEvents(eventId: String?) {
        val intent = Intent(requireContext(), StationEventsActivity::class.java)
        eventId?.let { intent.putExtra("eventId", it) }
        startActivity(intent)
    }

    override fun showRatingDialog(event: TripEndedNotification) {
        TripEndDialog().apply {
            arguments = Bundle().apply { putTripEndedNotification(event) }
        }.show(childFragmentManager, TripEndDialog::class.java.simpleName)
    }
}
