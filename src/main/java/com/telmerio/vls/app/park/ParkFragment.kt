/*
 * Shows one park's details and drives the open-park flow as the ParkView of an injected
 * ParkPresenter, which onAttach binds to this fragment's lifecycle. The presenter calls back into
 * the view methods here: onParkLoaded or showParkDetails fill the FragmentParkBinding, the loading
 * methods drive b.n, and the open-park callbacks show, update or dismiss a lazily created
 * OpenParkProgressDialog. For the position the presenter needs, locationStream first requests the
 * location permission and only then reads a position with a timeout from the injected
 * LocationProvider. The subscription and proximity dialogs end the host activity with a result
 * flag on OK. The menu routes the favourite and itinerary items to the presenter and closes the
 * screen on home.
 */
package com.telmerio.vls.app.park

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.signin.SignInDialog
import com.telmerio.vls.databinding.FragmentParkBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.reactivex.grantLocation
import app.config.AppSettings
import app.dialogs.LocateMeDialog
import app.dialogs.NoSubscriptionDialog
import javax.inject.Inject
import app.location.LocationProvider
import app.places.PlaceMapper
import app.bundle.Navigator
import app.bundle.userLocationExtra
import app.bundle.putShowMyLocation
import app.bundle.putShowOffers
import app.park.di.OpenParkProgressDialog
import app.park.di.ParkPresenter
import app.park.di.ParkView
import dialogs.LocationPermissionDialog
import app.util2.DefaultLocationProvider
import app.util2.FileSaver
import app.ui.binding.setVisibility

class ParkFragment : ParkBaseFragment<FragmentParkBinding>(), ParkView {

    @Inject
    override lateinit var presenter: ParkPresenter

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    @Inject
    lateinit var myLocationSource: LocationProvider

    /**
     * Created on first use by showOpenInProgress or onOpenParkFinished and shared by both, then
     * cleared by dismissLoadingDialog.
     */
    private var loadingDialog: OpenParkProgressDialog? = null

    private fun setupOpenParkButton() {
        // Clicking b.f starts the open-park flow in the presenter; onParkLoaded decides whether
        // b.f is visible.
        requireBinding().let { b ->
            b.f.setOnClickListener { presenter.startOpenPark() }
        }
    }

    private fun showRationalLocationPermissionDialog() {
        LocationPermissionDialog(this@ParkFragment.hostActivity()).apply {
            // Any result from the rationale dialog, accepted or not, clears the progress that
            // showOpenLoading put up.
            setResultListener { _, _ -> this@ParkFragment.hideProgress() }
        }.show()
    }

    override fun showUnauthorized() {
        NoSubscriptionDialog(hostActivity(), UserEvent.OPEN_PARK).apply {
            setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    val intent = Intent().apply { putShowOffers(true) }
                    this@ParkFragment.hostActivity().setResult(Activity.RESULT_OK, intent)
                    this@ParkFragment.hostActivity().finish()
                }
            }
        }.show()
    }

    override fun showLocation(myLocation: Location) {
        // The start point comes from the launching intent; the destination is the position the
        // presenter passes in.
        var fromLocation: Location? = hostActivity().intent.userLocationExtra

        // Missing or unset start point: route from the default location instead
        if (fromLocation == null || fromLocation.latitude == 0.0 || fromLocation.longitude == 0.0) {
            // A single zero coordinate is enough to switch to the default, even when the other one
            // is set.
            fromLocation = DefaultLocationProvider.defaultLocation
        }

        // Example: start 1.5,2.5 and destination 3.5,4.5 give saddr=1.5,2.5&daddr=3.5,4.5.
        FileSaver.openUri(
            hostActivity(),
            Uri.parse(
                "http://maps.google.com/maps?saddr=" + fromLocation.latitude + "," + fromLocation.longitude
                        + "&daddr=" + myLocation.latitude + "," + myLocation.longitude
            )
        )
    }

    override fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // With the reference cleared, the next open builds a fresh dialog instead of reusing the
        // dismissed one.
        loadingDialog = null
    }

    override fun showOpenInProgress() {
        // Repeated calls reuse one dialog, so showProgress runs again on it rather than stacking
        // dialogs.
        if (this.loadingDialog == null) {
            this.loadingDialog = OpenParkProgressDialog(hostActivity())
        }

        this.loadingDialog?.showProgress()
    }

    override fun onParkLoaded(it: Park) {
        this.requireBinding().let { b ->
            b.o.text = it.name
            b.p.text = it.number.toString()

            // Example: address "Main 1", zip "1000", city "X" give "Main 1 - 1000 X"; with no
            // address the result is " 1000 X", leading space kept.
            val address = StringBuilder().also { builder ->
                it.address?.let {
                    builder.append("$it -")
                }
                it.zipCode?.let {
                    builder.append(" $it")
                }

                it.city?.let {
                    builder.append(" $it")
                }
            }

            b.g.text = address.toString()

            it.availability.let { av ->
                val cap = av.capacity
                val available = av.available

                // Views are only made visible here, never hidden, so a null count leaves them as
                // the layout or an earlier showParkDetails set them; capacity 20 shows as "/20".
                if (cap != null) {
                    b.b.text = "/$cap"
                    b.b.visibility = View.VISIBLE
                }

                if (available != null) {
                    b.D.text = available.toString()
                    b.C.visibility = View.VISIBLE
                }
            }

            it.accessType?.let {
                b.v.setVisibility(true)
                when (it) {
                    Park.AccessType.SECURED -> {
                        b.w.text = getString(R.string.park_secure)
                        b.u.setImageResource(R.drawable.ic_park_secure)
                    }
                    Park.AccessType.FREE_ACCESS -> {
                        b.w.text = getString(R.string.park_not_secure)
                        b.u.setImageResource(R.drawable.ic_park_free)
                    }
                }
            }

            b.s.setVisibility(true)
            b.t.text = if (it.isFree) {
                getString(R.string.park_free)
            } else {
                getString(R.string.park_not_free)
            }

            // A null locker type sets b.z's text to null and leaves b.y's visibility unchanged.
            b.z.text = it.lockerType?.let {
                b.y.setVisibility(true)
                when (it) {
                    Park.LockerType.SINGLE -> getString(R.string.park_lock_type_single)
                    Park.LockerType.COLLECTIVE -> getString(R.string.park_lock_type_collective)
                }
            }

            b.k.setVisibility(it.hasElectricSupport)
            b.A.setVisibility(it.hasSurveillance)

            // Null hours skip the block; an empty string hides b.q but still sets b.r's text.
            it.openingHours?.let {
                b.q.setVisibility(it.isNotEmpty())
                getString(R.string.park_open).let { open ->
                    val text = SpannableString("$open$it").apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            open.length,
                            open.length + it.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    b.r.text = text
                }
            }
            it.comments?.let {
                // Empty comments hide b.i yet are still written to b.j.
                b.i.setVisibility(it.isNotEmpty())
                b.j.text = it
            }

            // A closed park shows b.h and hides b.f even when its opening is controlled.
            b.h.setVisibility(it.status === Park.Status.CLOSED)
            b.f.setVisibility(it.hasControlledOpening && it.status !== Park.Status.CLOSED)
            b.c.setVisibility(true)

            // The listener captures this Park, so each call replaces it with one for the latest
            // park.
            b.c.setOnClickListener { _ ->
                Navigator.openComplaint(hostActivity(), it)
            }
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentParkBinding {
        return FragmentParkBinding::inflate
    }

    override fun hideOpenLoading() {
        requireBinding().n.hide()
    }

    override fun showParkLoading() {
        // Hides b.c until onParkLoaded shows it again.
        this.requireBinding().c.setVisibility(false)
        this.requireBinding().n.showProgress()
    }

    override fun showOpenLoading() {
        val mess = getString(R.string.search_position)
        // Called as the open-park use case subscribes its location stream, which executeAsync does on io.
        hostActivity().runOnUiThread { this.showProgress(mess) }
    }

    override fun showProximityError() {
        LocateMeDialog(hostActivity(), UserEvent.OPEN_PARK, behavior).apply {
            setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    val intent = Intent().apply { putShowMyLocation(true) }
                    this@ParkFragment.hostActivity().setResult(Activity.RESULT_OK, intent)
                    this@ParkFragment.hostActivity().finish()
                }
            }
        }.show()
    }

    override fun showLoginRequired() {
        Navigator.showLogin(this.hostActivity())
    }

    /**
     * Fills only what an OpenDataPark carries; unlike onParkLoaded, it sets the count views both
     * ways, hiding them when a value is null.
     */
    override fun showParkDetails(op: OpenDataPark) {
        this.requireBinding().let { b ->
            b.o.text = op.name
            b.p.text = op.number.toString()

            op.availability.let { av ->
                val cap = av.capacity
                val available = av.available

                if (cap != null) {
                    b.b.text = "/$cap"
                }

                if (available != null) {
                    b.D.text = available.toString()
                }

                b.b.setVisibility(cap != null)
                b.C.setVisibility(available != null, true)
            }
            b.A.setVisibility(op.hasSurveillance)
            b.s.setVisibility(true)
            b.t.text = if (op.isFree) {
                getString(R.string.park_free)
            } else {
                getString(R.string.park_not_free)
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        return Navigator.isLoggedIn(this.hostActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is bound at attach, before onCreate and before any view exists.
        this.bindLifecycle(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's options-menu callbacks are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_detail_park, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment holds no reference to the view hierarchy once it is destroyed.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> {
                // Signed-out users get the sign-in dialog, with no cancel button, instead of a
                // presenter call.
                if (state.state.isAuthenticated) {
                    // The checked state read here is the one onPrepareOptionsMenu set from
                    // presenter.isOpening().
                    if (item.isChecked) {
                        presenter.onPause()
                    } else {
                        presenter.onResume()
                    }
                } else {
                    showUserEventDialog(UserEvent.ADD_PARK_TO_FAVORITE, false)
                }
                return true
            }
            android.R.id.home -> {
                hostActivity().finish()
                return true
            }
            R.id.action_itinerary -> {
                presenter.updateLocation()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // R.menu.menu_detail_park must contain action_favorite, as findItem's result is used
        // unchecked; isOpening() true gives a checked item with the minus icon.
        menu.findItem(R.id.action_favorite).let { item ->
            item.isChecked = presenter.isOpening()
            item.setIcon(
                if (presenter.isOpening()) {
                    R.drawable.ic_favorite_moins
                } else {
                    R.drawable.ic_favorite_plus
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOpenParkButton()
    }

    override fun showLoadError(throwable: Throwable) {
        // b.n is the same view that showParkLoading and hideOpenLoading drive.
        this.requireBinding().n?.showException(throwable)
    }

    /**
     * The location read is chained after grantLocation: it starts only when that completes, and a
     * permission failure ends the stream with that error before any read.
     */
    @SuppressLint("MissingPermission")
    override fun locationStream(): io.reactivex.rxjava3.core.Observable<Location> {
        return mPermissionChecker
            .grantLocation(
                hostActivity(),
                getString(R.string.permission_location_open_park),
                ::showRationalLocationPermissionDialog
            )
            .andThen(myLocationSource.getLocationWithTimeout(schedulers.executor))
            .map(PlaceMapper::androidLocationToLocation)
    }

    override fun showUserEventDialog(forEvent: UserEvent, showCancel: Boolean) {
        // accountManager() is the file-level extension defined below.
        SignInDialog(
            this.hostActivity(),
            showCancel,
            forEvent,
            accountManager(),
            behavior
        ).show()
    }

    override fun onOpenParkFinished() {
        // The dialog is created here too, so the opened state can appear without a preceding
        // showOpenInProgress.
        if (this.loadingDialog == null) {
            this.loadingDialog = OpenParkProgressDialog(this.hostActivity())
        }

        this.loadingDialog?.showOpenedState()
    }
}

// The names this screen reads, on the types that hold them under other names.

private val com.telmerio.cyclocity.vls.core.domain.model.Availability.capacity: Int? get() = total

/**
 * A null count from these makes the fill methods skip or hide the matching view.
 */
private val com.telmerio.cyclocity.vls.core.domain.model.Availability.available: Int? get() = free

/**
 * Returns the fragment's inherited accountManager for showUserEventDialog.
 */
private fun ParkFragment.accountManager() = accountManager
