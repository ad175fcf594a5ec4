/*
 * Base fragment that hosts a Google map and gives subclasses a MapWrapper once the map is ready.
 * onPresenterRestore asks the child SupportMapFragment for the map asynchronously. onMapReady then
 * replaces the NoOpMapWrapper with a DefaultMapWrapper built from the injected settings,
 * permission checker and location source, turns my-location on or off, restores state and calls
 * onMapWrapperReady. Until then, saving state and stopping go to the no-op wrapper, and each new
 * view resets the wrapper to it. Connection changes are shown as snackbars over the map.
 */
package com.telmerio.vls.app.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.bundle.Navigator
import app.config.AppSettings
import app.location.LocationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.telmerio.vls.app.base.ViewBindingFragment
import com.telmerio.vls.app.map.wrapper.DefaultMapWrapper
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.app.map.wrapper.NoOpMapWrapper
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.databinding.FragmentBaseMapBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

/**
 * A simple abstract [Fragment] subclass to host a map.
 *
 */
abstract class BaseMapFragment : ViewBindingFragment<FragmentBaseMapBinding>(), OnMapReadyCallback {

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    @Inject
    lateinit var mMyLocationSource: LocationProvider

    private var shouldShowMyLocation = true

    /**
     * Wraps the map; a [NoOpMapWrapper] until the map is ready.
     */
    protected var mapWrapper: MapWrapper = NoOpMapWrapper()

    override fun isInProgress(): Boolean
        = shouldShowMyLocation

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseMapBinding
        = FragmentBaseMapBinding::inflate

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // After the base restore, the child with id mapFragment is cast to SupportMapFragment and
        // asked for the map; the cast throws if that fragment is missing or of another type.
        super.onPresenterRestore(savedInstanceState)
        ((childFragmentManager.findFragmentById(R.id.mapFragment)) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * If the wrapper is started.
     */
    open fun shouldStartWrapper() = true

    /**
     * Notify the ready map to the child.
     */
    abstract fun onMapWrapperReady(mapWrapper: MapWrapper)

    /**
     * Calls the map wrapper if the location permission is granted, otherwise requests the permission.
     */
    fun enableMyLocationIfPermitted() {
        val activity = requireHostActivity()
        // With permission, the wrapper shows my location at once; without it, only the request is
        // made, and nothing in this method shows the location after a grant.
        if (Navigator.hasLocationPermission(activity)) {
            mapWrapper.showMyLocation(true)
        } else {
            Navigator.requestLocationPermission(activity)
        }
    }

    override fun onViewReady() {
        // The map container is the snackbar anchor; the cast to a non-null View throws if the
        // fragment has no view at this point.
        val view = this.view?.findViewById<View>(R.id.mapFragment) as View

        Snackbar
            .make(view, R.string.connected, Snackbar.LENGTH_LONG)
            .setTextColor(Color.WHITE)
            .setBackgroundTint(
                ContextCompat.getColor(
                    this.requireHostActivity(),
                    android.R.color.holo_green_light
                )
            )
            .show()
    }

    override fun onDisconnect() {
        val view = this.view?.findViewById<View>(R.id.mapFragment) as View

        // LENGTH_INDEFINITE keeps the warning up until it is dismissed or replaced, for example by
        // the connected snackbar from onViewReady.
        Snackbar
            .make(view, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
            .setTextColor(Color.WHITE)
            .setBackgroundTint(
                ContextCompat.getColor(
                    this.requireHostActivity(),
                    android.R.color.holo_red_light
                )
            )
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving is delegated to whichever wrapper is current, which before onMapReady is the
        // no-op one.
        mapWrapper.saveState(outState)
    }

    override fun onStop() {
        super.onStop()
        // My-location is turned off on every stop; it is turned back on only in onMapReady or
        // through enableMyLocationIfPermitted.
        mapWrapper.disableMyLocation()
    }

    /**
     * A new view starts with a no-op wrapper until its map is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This keeps the wrapper built on the previous view's map from being used with the new
        // view.
        mapWrapper = NoOpMapWrapper()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // When this runs before the map is ready, the restore goes to the no-op wrapper;
        // onMapReady calls it again with the fragment arguments, not the saved instance state.
        mapWrapper.restoreState(savedInstanceState)
    }

    /**
     * Being final, this order cannot be changed by subclasses; they get the wrapper only through
     * onMapWrapperReady.
     */
    final override fun onMapReady(googleMap: GoogleMap) {
        mapWrapper = DefaultMapWrapper(
            requireHostActivity(),
            googleMap,
            mPermissionChecker,
            mMyLocationSource,
            behavior
        )

        // A subclass that overrides shouldStartWrapper to return false gets a map with my-location
        // disabled.
        if (shouldStartWrapper()) {
            mapWrapper.enableMyLocation()
        } else {
            mapWrapper.disableMyLocation()
        }

        onViewStateRestored(arguments)

        // Subclasses receive the wrapper only after the my-location setting and the restore have
        // been applied.
        onMapWrapperReady(mapWrapper)
    }
}
