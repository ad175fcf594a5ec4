/*
 * Shows the route options between a departure and an arrival on a map, with a switch between the
 * SAFER, FASTER and RIDE itinerary types, a step list and a button that starts guidance. The
 * presenter drives the screen through the ItineraryView callbacks: showProgress while loading,
 * then showItineraries, showEmpty or showTooFar, and drawRoute for the endpoints. Picking a route
 * on the map comes back through onItinerarySelected. That call sets selectedType and fills the
 * duration, distance and steps. Search results return through onActivityResult and go to the
 * presenter. The shared state is the last itinerary list and selectedType, which startGuidance
 * later reads together.
 */
package com.telmerio.vls.app.itinerary

import app.ui.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import app.bundle.getMapOriginItem
import app.bundle.putItineraries
import app.bundle.putItineraryItem
import app.bundle.putUserLocation
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceActivity
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.databinding.FragmentItineraryBinding
import com.telmerio.vls.databinding.ItineraryToolbarBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject
import app.location.ItineraryListener
import itinerary.ItineraryAdapter
import itinerary.ItineraryView
import itinerary.MapSelectionListener
import app.util2.DefaultLocationProvider

class ItineraryFragment : HiltItineraryFragment(), ItineraryView, ItineraryListener {

    companion object {
        /**
         * Both codes are checked in onActivityResult, and which one came back decides whether the
         * result is passed on as the departure or the arrival.
         */
        const val DEPARTURE_REQUEST_CODE = 10017
        const val ARRIVAL_REQUEST_CODE = 10018
    }

    @Inject override lateinit var presenter: MapSelectionListener

    private lateinit var toolbarBinding: ItineraryToolbarBinding

    private var selectedType: Itinerary.Type? = null

    private lateinit var instructionsAdapter: ItineraryAdapter

    /**
     * Valid only between onCreateView and onDestroyView, because viewBinding is null outside that
     * window and the !! would throw.
     */
    private val itineraryBinding get() = viewBinding!!

    private var viewBinding: FragmentItineraryBinding? = null

    /**
     * Replaced on each showItineraries call, and startGuidance searches it for the selectedType
     * entry.
     */
    private var itineraries: List<Itinerary> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs at attach time, before any view exists, so the presenter is bound to this fragment
        // before the view callbacks can arrive.
        bindLifecycle(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentItineraryBinding.inflate(inflater, container, false)
        return itineraryBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before setupViews, which attaches it to the step list.
        setupToolbar()
        createAdapter()
        setupViews()
    }

    private fun startGuidance() {
        // selectedType is set only by highlightType, so until a route has been selected on the map
        // this finds nothing and the generic error dialog closes the screen instead.
        val itinerary = itineraries.find { it.type == selectedType }
        if (itinerary != null) {
            val intent = Intent(context, ItineraryGuidanceActivity::class.java)
            intent.putItineraries(itinerary)
            startActivity(intent)
        } else {
            AndroidUtils.showDialogFromResource(
                baseActivity,
                R.string.accounts_exception_generic
            ) { finish() }
        }
    }

    private fun highlightType(itinerary: Itinerary) {
        selectedType = itinerary.type
        with(itineraryBinding) {
            // Exactly one of the three containers is marked selected, and the names map as shown:
            // Cheapest to SAFER, Fastest to FASTER and Less to RIDE.
            llItineraryCheapest.isSelected = selectedType == Itinerary.Type.SAFER
            llItineraryFastest.isSelected = selectedType == Itinerary.Type.FASTER
            llItineraryLess.isSelected = selectedType == Itinerary.Type.RIDE
        }
        showItinerary(itinerary)
    }

    private fun setupToolbar() {
        baseActivity.setSupportActionBar(itineraryBinding.toolbar)
        baseActivity.supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)

            // toolbarBinding is assigned only when the activity has an action bar, and drawRoute
            // needs it to be assigned.
            toolbarBinding = ItineraryToolbarBinding.inflate(LayoutInflater.from(context))
            it.setCustomView(
                toolbarBinding.root,
                ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            // Both the search container and the arrival label open the search with the arrival
            // request code.
            toolbarBinding.searchContainer.setOnClickListener { openSearch(ARRIVAL_REQUEST_CODE) }
            toolbarBinding.tvArrival.setOnClickListener { openSearch(ARRIVAL_REQUEST_CODE) }
        }
    }

    private fun createAdapter() {
        instructionsAdapter = ItineraryAdapter()
    }

    /**
     * Each button is enabled only when its type is in the list, so showProgress passes an empty
     * list to disable all three. A click does not set selectedType here. It asks the map wrapper
     * to highlight that type and logs the filter.
     */
    private fun updateTypeButtons(itineraries: List<Itinerary>) {
        val safer = itineraries.any { it.type == Itinerary.Type.SAFER }
        val faster = itineraries.any { it.type == Itinerary.Type.FASTER }
        val ride = itineraries.any { it.type == Itinerary.Type.RIDE }

        with(itineraryBinding) {
            llItineraryCheapest.isEnabled = safer
            llItineraryFastest.isEnabled = faster
            llItineraryLess.isEnabled = ride

            llItineraryCheapest.setOnClickListener {
                mapWrapper.highlightItineraryType(Itinerary.Type.SAFER)
                trackFilter("Secure")
            }
            llItineraryFastest.setOnClickListener {
                mapWrapper.highlightItineraryType(Itinerary.Type.FASTER)
                trackFilter("Fast")
            }
            llItineraryLess.setOnClickListener {
                mapWrapper.highlightItineraryType(Itinerary.Type.RIDE)
                trackFilter("Discover")
            }
        }
    }

    private fun setupViews() {
        itineraryBinding.llButtons.tvMyLocation.setOnClickListener { enableMyLocationIfPermitted() }

        itineraryBinding.rvItinerarySteps.adapter = instructionsAdapter
        itineraryBinding.btStartItinerary.setOnClickListener {
            AnalyticsTracker.trackEvent(getTracker(), "Wemap", "Itinerary", "Go")
            startGuidance()
        }
    }

    fun showInstructions() {
        AnalyticsTracker.trackEvent(getTracker(), "Wemap", "Itinerary", "New step")
        itineraryBinding.motionLayoutContainer.transitionToState(R.id.showInstructions)
    }

    /**
     * Derives the summary from one itinerary: the duration text comes from seconds, and the
     * distance uses kilometres from 1000 m upward. For example, 2500 gives "2.50 " followed by the
     * plural for quantity 2, since the integer division 2500/1000 is 2. A value of 800 gives "800"
     * with the meter plural added directly, with no space.
     */
    fun showItinerary(itinerary: Itinerary) {
        val distanceValue = itinerary.distances.value
        val time = DefaultLocationProvider.secondsToTime(itinerary.duration)
        itineraryBinding.tvItineraryDuration.text = time
        val distance = if (distanceValue >= 1000) {
            "%.2f %s".format(
                distanceValue / 1000.0,
                resources.getQuantityString(
                    R.plurals.itinerary_distance_km,
                    distanceValue / 1000
                )
            )
        } else {
            "$distanceValue${
                resources.getQuantityString(
                    R.plurals.itinerary_distance_meters,
                    distanceValue
                )
            }"
        }
        itineraryBinding.tvItineraryDistance.text = distance

        itineraryBinding.motionLayoutContainer.transitionToState(R.id.showDetails)
        // The layout first moves to showDetails. The transition is then re-pointed to end at
        // showInstructions, unless it already does, so that the steps toggle below can move
        // between the two states.
        if (itineraryBinding.motionLayoutContainer.endState != R.id.showInstructions) {
            itineraryBinding.motionLayoutContainer.setTransition(R.id.showDetails, R.id.showInstructions)
        }
        // The listener is replaced on every call, and it toggles based on the current motion
        // state.
        itineraryBinding.ivItinerarySteps.setOnClickListener {
            if (itineraryBinding.motionLayoutContainer.currentState == R.id.showInstructions) {
                showDetails()
            } else {
                showInstructions()
            }
        }

        // The steps of all sections are flattened in section order into the single list the
        // adapter shows.
        val steps = mutableListOf<Step>().apply {
            itinerary.sections.forEach {
                this.addAll(it.steps)
            }
        }
        showSteps(steps)
    }

    fun showSteps(steps: List<Step>) {
        instructionsAdapter.setItems(steps)
        // The error state is driven by whether the flattened list is empty.
        itineraryBinding.loadingBar.showError(steps.isEmpty())
    }

    fun openSearch(requestCode: Int) {
        val intent = Intent(baseActivity, SearchMapActivity::class.java)

        // When the map wrapper has no own location, the search opens without any item or user
        // location.
        mapWrapper.myLocation?.let {
            intent.putItineraryItem(it)
            intent.putUserLocation(it.origin)
        }

        startActivityForResult(intent, requestCode)
    }

    override fun onItinerarySelected(item: MapItem.ItineraryItem) {
        val type = item.origin.type
        highlightType(item.origin)

        // Types other than these three are highlighted but not tracked.
        when (type) {
            Itinerary.Type.FASTER -> trackFilter("Fast")
            Itinerary.Type.SAFER -> trackFilter("Secure")
            Itinerary.Type.RIDE -> trackFilter("Discover")
            else -> {
            }
        }
    }

    private fun trackFilter(type: String) {
        AnalyticsTracker.trackEvent(getTracker(), "Wemap", "Filter", type)
    }

    private fun startLoading() {
        itineraryBinding.llButtons.loadingIndicator.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        itineraryBinding.llButtons.loadingIndicator.visibility = View.GONE
    }

    override fun showItineraries(itineraries: List<Itinerary>) {
        this.itineraries = itineraries
        // Chooses the type to highlight. The current selection is kept if it is still offered,
        // then SAFER is tried, then the first itinerary in the list. For example, with selected
        // FASTER and the list [RIDE, SAFER], the choice is SAFER. With nothing selected and the
        // list [RIDE, FASTER], there is no SAFER, so the choice is RIDE.
        var itineraryType: Itinerary.Type? = selectedType

        // Falls back to the safer route when the current type is not offered
        if (itineraryType == null || itineraries.none { it.type == itineraryType }) {
            itineraryType = itineraries.find { it.type == Itinerary.Type.SAFER }?.type
        }

        // The captured variable is changed inside the lambda. Only the first element can fill it
        // when it is still null, and every item created after that compares against the fixed
        // choice.
        itineraries.map {
            if (itineraryType == null) {
                itineraryType = it.type
            }
            mapWrapper.createItineraryItem(
                it, itineraryType == it.type
            )
        }
            .also {
                // The created items are stored under the ITINERARY group first. They are then
                // redrawn through the refresh alias and shown as a list.
                mapWrapper.addItems(MapGroup.ITINERARY, it)
            }.run {
                mapWrapper.clear()
                mapWrapper.showItems(this)
            }
        itineraryBinding.btStartItinerary.visibility = View.VISIBLE
        updateTypeButtons(itineraries)
        // Only the map is asked to highlight here, and selectedType changes only through the
        // onItinerarySelected callback.
        itineraryType?.let { mapWrapper.highlightItineraryType(it) }
    }

    override fun showProgress() {
        startLoading()
        updateTypeButtons(emptyList())
        // The transition is re-pointed only when it does not already end at showMap, so the layout
        // can then be driven back to the map state.
        if (itineraryBinding.motionLayoutContainer.endState != R.id.showMap) {
            itineraryBinding.motionLayoutContainer.setTransition(R.id.showDetails, R.id.showMap)
        }
        itineraryBinding.motionLayoutContainer.transitionToState(R.id.showMap)
    }

    override fun onMapWrapperReady(wrapper: MapWrapper) {
        // Turns off the wrapper's own-location display and registers this fragment as the
        // wrapper's map-ready callback.
        wrapper.setMyLocationEnabled(false)
        wrapper.setMapReadyCallback(this)
    }

    override fun showTooFar() {
        val message = getString(R.string.itinerary_max_distance_alert, 50)
        Snackbar.make(itineraryBinding.motionLayoutContainer, message, Snackbar.LENGTH_LONG).show()
        // Hiding the start button keeps guidance from starting on this result.
        itineraryBinding.btStartItinerary.visibility = View.GONE
    }

    override fun hideProgress() {
        stopLoading()
    }

    override fun showEmpty() {
        Snackbar.make(itineraryBinding.motionLayoutContainer, R.string.itinerary_not_found, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are ignored when they are cancelled, carry no data, or answer a request other
        // than the two codes.
        if (resultCode == Activity.RESULT_OK && data != null && (requestCode == DEPARTURE_REQUEST_CODE || requestCode == ARRIVAL_REQUEST_CODE)) {
            val departure = requestCode == DEPARTURE_REQUEST_CODE

            // Each known origin type is wrapped in its matching MapItem. The when has no else, so
            // a null extra or any other type does nothing.
            when (val item = data.extras?.getMapOriginItem()) {
                is OpenDataStation -> {
                    if (departure) {
                        presenter.onDepartureSelected(MapItem.Station(item))
                    } else {
                        presenter.onArrivalSelected(MapItem.Station(item))
                    }
                }
                is GooglePlaceDetails -> {
                    if (departure) {
                        presenter.onDepartureSelected(MapItem.GooglePlace(item))
                    } else {
                        presenter.onArrivalSelected(MapItem.GooglePlace(item))
                    }
                }
                is Location -> {
                    if (departure) {
                        presenter.onDepartureSelected(MapItem.MyLocation(item))
                    } else {
                        presenter.onArrivalSelected(MapItem.MyLocation(item))
                    }
                }
            }
        }
    }

    fun showDetails() {
        itineraryBinding.motionLayoutContainer.transitionToState(R.id.showDetails)
    }

    override fun drawRoute(departure: MapItem, arrival: MapItem) {
        toolbarBinding.apply {
            when (departure) {
                is MapItem.MyLocation -> {
                    tvDeparture.setText(R.string.my_location)
                    ivDeparturePosition.setImageResource(R.drawable.ic_position_utilisateur)
                }
                else -> {
                    tvDeparture.text = departure.title
                    ivDeparturePosition.setImageResource(R.drawable.ic_pin_mini)
                }
            }

            when (arrival) {
                is MapItem.MyLocation -> {
                    tvArrival.setText(R.string.my_location)
                    ivArrivalPosition.setImageResource(R.drawable.ic_position_utilisateur)
                }
                else -> {
                    tvArrival.text = arrival.title
                    ivArrivalPosition.setImageResource(R.drawable.ic_pin_mini)
                }
            }
        }

        mapWrapper.setItems(departure, arrival)
        mapWrapper.showItems(departure, arrival)

        val userLocation = mapWrapper.myLocation
        // The wrapper's own location is passed on even when it is null.
        presenter.onLocationSelected(userLocation)
    }
}

// The names this screen reads, on the types that hold them under other names.

private val com.telmerio.cyclocity.vls.domain.model.itinerary.Distances.value: Int get() = total

/**
 * Delegates to formatDuration. showItinerary passes the itinerary duration, which it treats as a
 * number of seconds.
 */
private fun DefaultLocationProvider.secondsToTime(seconds: Int): String = formatDuration(seconds)

/**
 * Redraws the map from the groups just filled.
 */
private fun MapWrapper.clear() = refresh()
