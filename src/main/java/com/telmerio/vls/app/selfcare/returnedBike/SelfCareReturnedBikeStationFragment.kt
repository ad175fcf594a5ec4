/*
 * Lets the user choose the station where a bike was returned, sends that choice to the presenter,
 * and moves to a loading screen or a result screen depending on the reply. onViewCreated wires the
 * text field and buttons, then asks the presenter for stations, which come back through
 * showStations and possibly showNearestStation. The shared state is selectedStation: typing clears
 * it, a dropdown pick or the nearest-station callback sets it, and the submit button is enabled
 * only while it is set. The presenter reports outcomes through showCaseSubmitted,
 * showSelfCareError and showGenericError.
 */
package com.telmerio.vls.app.selfcare.returnedBike

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseReturnedBike
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareReturnedBikeStationBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.reactivex.grantLocation
import dialogs.LocationPermissionDialog
import io.reactivex.rxjava3.core.Observable
import app.location.LocationProvider
import app.bundle.Navigator
import app.bundle.navigateIfDestinationExists
import app.places.PlaceMapper
import app.selfcare.returnedBike.SelfCareReturnedBikePresenter
import app.selfcare.returnedBike.SelfCareReturnedBikeView
import app.selfcare.base.BaseBindingFragment
import app.selfcare.returnedBike.ReturnedBikeFragmentInjector
import javax.inject.Inject

class SelfCareReturnedBikeStationFragment : BaseBindingFragment<FragmentSelfCareReturnedBikeStationBinding>(),
    SelfCareReturnedBikeView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as ReturnedBikeFragmentInjector).inject(this)

    @Inject
    override lateinit var presenter: SelfCareReturnedBikePresenter

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    internal lateinit var myLocationSource: LocationProvider

    /**
     * Null means no station is currently chosen. The submit button depends on this value, so every
     * change to it is followed by updateSubmitButton.
     */
    private var selectedStation: OpenDataStation ? = null
    /**
     * Set only by showStations. A dropdown click reads it, so showStations must run before any
     * item can be picked.
     */
    private lateinit var stationList: List<OpenDataStation>

    override val bindingInflate: ((inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSelfCareReturnedBikeStationBinding)
        get() = FragmentSelfCareReturnedBikeStationBinding::inflate

    private fun updateSubmitButton() {
        binding.validateButton.isEnabled = selectedStation != null
    }

    private fun setupStationAutoComplete() {
        binding.selfCareStationAutoCompleteText.addTextChangedListener(object : TextWatcher {
            // Any edit clears the choice, so free text never counts as a station. Text set from
            // code also passes through here, so callers must set selectedStation after changing
            // the text.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                selectedStation = null
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.selfCareStationAutoCompleteText.setOnItemClickListener { parent, _, position, _ ->
            val itemClicked = parent.getItemAtPosition(position).toString()
            // Maps the chosen label back to its station by name. If two stations share a name, the
            // first one in the list wins. A label with no match would throw, but labels come from
            // this same list.
            val station = stationList.first { it.name == itemClicked }
            selectedStation = station
            updateSubmitButton()
            AndroidUtils.hideKeyboard(binding.selfCareStationAutoCompleteText)
        }
    }

    private fun setupClickListeners() {
        // Runs before any station is chosen, so the button starts disabled.
        updateSubmitButton()
        binding.returnBikeButton.setOnClickListener {
            presenter.onReturnBike()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.validateButton.setOnClickListener {
            // The button is enabled only when selectedStation is non-null, so a click normally
            // sends a real station.
            presenter.submitReturnedBike(trip, selectedStation)
        }
    }

    /**
     * Builds the result screen's arguments. The title is always the ALREADY_RETURNED question
     * title. showAnotherStationButton defaults to false, and only the NO_INCIDENT case sets it.
     */
    private fun navigateToFinal(
        selfCareResponse: Boolean,
        text: String,
        hasCrcLink: Boolean,
        showAnotherStationButton: Boolean = false
    ) {
        val bundle = Bundle().apply {
            putBoolean("RESPONSE", selfCareResponse)
            putInt("TITLE_DISPLAY", SelfCareQuestion.ALREADY_RETURNED.title)
            putString("TEXT_DISPLAY", text)
            putBoolean("HAS_CRC_LINK", hasCrcLink)
            putBoolean("SHOW_ANOTHER_STATION_BUTTON", showAnotherStationButton)
        }
        navigateIfDestinationExists(findNavController(), R.id.action_selfcare_loading_to_final, bundle)
    }

    private fun showRationalLocationPermissionDialog() {
        LocationPermissionDialog(hostActivity).show()
    }

    override fun showGenericError() {
        val textTryAgain = getString(R.string.selfcare_already_returned_incident_found)
        // Uses the same text and flags as a technical incident: the response is true and there is
        // no CRC link.
        navigateToFinal(true, textTryAgain, false)
    }

    override fun showLocationDisabled() {
        Navigator.showLocationDisabledDialog(hostActivity)
    }

    override fun isLocationEnabled(): Boolean {
        return Navigator.isLocationEnabled(hostActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStationAutoComplete()
        setupClickListeners()
        // Called last so the adapter and listeners exist before the presenter's callbacks arrive.
        presenter.loadStations()
    }

    override fun showCaseSubmitted() {
        val bundle = Bundle().apply {
            putString("ARG_LOADING_TITLE", getString(R.string.self_care_loading_default_title))
            putInt("ARG_LOADING_IMAGE", R.drawable.ic_search_solution)
        }
        // A successful submission goes to the loading screen with the default title and the search
        // image, not straight to the result screen.
        navigateIfDestinationExists(findNavController(), R.id.action_selfcare_returned_bike_to_loading, bundle)
    }

    @SuppressLint("MissingPermission")
    override fun getLocationStream(): Observable<Location> {
        // The location request starts only after the permission step completes. If that step
        // fails, the stream ends with its error and no location is read. Each fix is then
        // converted to the domain Location type.
        return permissionChecker.grantLocation(
            hostActivity,
            getString(R.string.permission_location_open_park),
            ::showRationalLocationPermissionDialog
        )
            .andThen(myLocationSource.getLocationWithTimeout(schedulers.executor))
            .map { PlaceMapper.androidLocationToLocation(it) }
    }

    override fun showNearestStation(station: OpenDataStation) {
        // setText fires the watcher, which clears the selection, so the station is assigned after
        // the text is set.
        binding.selfCareStationAutoCompleteText.setText(station.name)
        selectedStation = station
        updateSubmitButton()
    }

    override fun showSelfCareError(incidentType: SelfCareCreateCaseReturnedBike.IncidentType?) {
        // Each incident type maps to a result screen. TECHNICAL_INCIDENT gives response true with
        // no link. POORLY_HANGED_BIKE gives false with no link. NO_INCIDENT gives false with a
        // link and the another-station button. A null or any other type shows the try-again text
        // with a link.
        when (incidentType) {
            SelfCareCreateCaseReturnedBike.IncidentType.TECHNICAL_INCIDENT -> {
                val textTryAgain = getString(R.string.selfcare_already_returned_incident_found)
                navigateToFinal(true, textTryAgain, false)
            }
            SelfCareCreateCaseReturnedBike.IncidentType.POORLY_HANGED_BIKE -> {
                val textBadBikeLocked = getString(R.string.selfcare_already_returned_bike_not_locked)
                navigateToFinal(false, textBadBikeLocked, false)
            }
            SelfCareCreateCaseReturnedBike.IncidentType.NO_INCIDENT -> {
                val textNoBikeOnStation = getString(R.string.selfcare_already_returned_bike_no_bike_on_station)
                navigateToFinal(false, textNoBikeOnStation, true, true)
            }
           else -> {
                val textNoBikeOnStation = getString(R.string.selfcare_try_again)
                navigateToFinal(false, textNoBikeOnStation, true)
            }
        }
    }

    override fun showNoStationFound() {
        AndroidUtils.showDialogFromResource(hostActivity, R.string.unavailable_location)
    }

    override fun showStations(stations: List<OpenDataStation>) {
        // Kept so the item click listener can turn a selected name back into its station.
        stationList = stations
        val adapter = ArrayAdapter(
            hostActivity,
            android.R.layout.simple_spinner_dropdown_item ,
            stations.map { it.name }
        )
        binding.selfCareStationAutoCompleteText.setAdapter(adapter)
    }
}
