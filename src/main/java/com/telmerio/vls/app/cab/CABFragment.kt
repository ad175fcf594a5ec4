/*
 * A form screen that implements CabView, so the presenter bound in onAttach reads the bike number,
 * localisation code, address, comment and terms state from the view and calls the show methods to
 * report results. The send and cancel buttons only forward to the presenter. Location comes from a
 * permission grant followed by a timed location read, mapped to the domain Location type. After
 * the success dialog, showMapUI either finishes the hosting self-care activity with RESULT_OK or
 * navigates to the map.
 */
package com.telmerio.vls.app.cab

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.databinding.FragmentCabBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.reactivex.grantLocation
import io.reactivex.rxjava3.core.Observable
import dialogs.LocationPermissionDialog
import app.location.LocationProvider
import app.places.PlaceMapper
import app.config.AppSettings
import utils.isLocationPermissionGranted
import app.bundle.navigateIfDestinationExists
import utils.openLocationSettings
import cab2.CabPresenter
import cab2.CabView
import android.content.Context
import javax.inject.Inject

class CABFragment :
    HiltCABFragment<FragmentCabBinding>(),
    CabView {

    /**
     * isReady returns this flag, and no shown code changes it, so it stays true.
     */
    private var active = true

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    override lateinit var presenter: CabPresenter

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var myLocationSource: LocationProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is bound before any view exists, so it reaches the form only through the
        // overridden properties below.
        bindLifecycle(presenter, this)

        val productName = getString(R.string.product_name)
        val activityTitle = getString(R.string.title_activity_cab, productName)
        // A SelfCareListActivity shows the title on its support action bar, and if that bar is
        // null no title is set; any other activity gets its plain title.
        when (val activity = requireActivity()) {
            is SelfCareListActivity ->
                activity.supportActionBar?.title = activityTitle
            else ->
                activity.title = activityTitle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val productName = getString(R.string.product_name)
        with(requireBinding) {
            bikeNumberInput.setHint(getString(R.string.bike_number_hint, productName))
            publicRadio.text = getString(R.string.cab_localisation_public, productName)
            privateRadio.text = getString(R.string.cab_localisation_private, productName)

            sendButton.setOnClickListener {
                presenter.send()
            }

            // This goes through the file-private extension at the bottom, which calls
            // startLocationFlow on the presenter.
            cancelButton.setOnClickListener {
                presenter.onCancelClick()
            }
        }
    }

    override fun showSendSuccess() {
        val productName = getString(R.string.product_name)
        // showMapUI is passed to the dialog as its callback, so the success dialog is what leads
        // off this screen.
        AndroidUtils.showDialogFromResource(requireContext(), R.string.send_cab_success, ::showMapUI)
            .setTitle(getString(R.string.title_activity_cab, productName))
    }

    override fun isReady(): Boolean = active

    /**
     * Text that is empty, non-numeric or beyond Long range gives null: "42" gives 42, while "" and
     * "4a" give null.
     */
    override val cabId: Long? get() = requireBinding.bikeNumberInput.text.toLongOrNull()

    /**
     * Public is checked first, so it would win if both radios were checked; with neither checked,
     * the code is null.
     */
    override val localisationCode: LocalisationCode? get() = with(requireBinding) {
        when {
            publicRadio.isChecked -> LocalisationCode.V
            privateRadio.isChecked -> LocalisationCode.P
            else -> null
        }
    }

    override fun createBindingInflater() = inflate

    override fun showSendFailure() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.send_cab_error)
    }

    override fun showInvalidInput() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.cab_required_fields)
    }

    /**
     * The terms checkbox alone decides readiness to send; other fields are checked elsewhere.
     */
    override val isSendReady: Boolean get() = requireBinding.termsCheckBox.isChecked

    @SuppressLint("MissingPermission")
    override fun observeLocation(): Observable<Location> {
        // The grant step must finish before andThen starts the timed location read on the executor
        // scheduler, and a permission error ends the stream before any read happens.
        return grantLocation(
            permissionChecker,
            requireContext(),
            getString(R.string.permission_location_open_park)
        ) {
            // Runs the rationale dialog when the permission checker asks for it.
            showRationalLocationPermissionDialog()
        }
            .andThen(myLocationSource.getLocationWithTimeout(schedulers.executor))
            .map(PlaceMapper::androidLocationToLocation)
    }

    override fun requestLocation() {
        openLocationSettings(requireContext())
    }

    override fun hasLocationPermission(): Boolean {
        return isLocationPermissionGranted(requireContext())
    }

    override val comment: String get() = requireBinding.commentInput.text

    override fun showLocationError(error: Throwable) {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.unavailable_location)
    }

    override fun showAddress(address: Address) {
        with(requireBinding) {
            streetInput.setValue(address.street)
            zipCodeInput.setValue(address.zipCode)
            cityInput.setValue(address.city)
        }
    }

    override fun showGeocodeError(error: Throwable) {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.cab_geocode_address_error)
    }

    /**
     * Each read builds a new Address from the current inputs, with null as the second field and
     * the configured API key as the last.
     */
    override val address: Address get() = with(requireBinding) {
        Address(
            streetInput.text,
            null,
            cityInput.text,
            zipCodeInput.text,
            behavior.apiKey
        )
    }

    // Inside the self-care list the host activity is closed with a result, elsewhere the map is shown.
    fun showMapUI() {
        when (val activity = requireActivity()) {
            is SelfCareListActivity -> {
                // RESULT_OK tells the activity that opened this screen that the report went
                // through before it closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                    .navigateIfDestinationExists(R.id.action_cab_to_map)
            }
        }
    }

    /**
     * createBindingInflater hands this reference to the base class, which inflates
     * FragmentCabBinding with it.
     */
    val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCabBinding
        get() = FragmentCabBinding::inflate

    private fun showRationalLocationPermissionDialog() {
        LocationPermissionDialog(requireContext())
            .show()
    }
}

// The names this screen calls, on the types that hold them under other names.

private fun CabPresenter.onCancelClick() = startLocationFlow()

/**
 * It forwards the fragment's call to the checker's own grantLocation, with the optional rationale
 * callback.
 */
private fun grantLocation(checker: PermissionChecker, context: Context, message: String?, provider: (() -> Unit)?) =
    checker.grantLocation(context, message, provider)

/**
 * A null value passes straight through to setText.
 */
private fun com.telmerio.cyclocity.vls.core.widget.InputText.setValue(value: String?) = setText(value)
