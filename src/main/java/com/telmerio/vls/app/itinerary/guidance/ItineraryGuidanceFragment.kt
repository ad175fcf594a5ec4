/*
 * Runs turn-by-turn bike guidance on a map. The fragment requests high-accuracy location fixes,
 * filters out imprecise ones and hands each accepted fix to the presenter, which answers through
 * showNavigationInfo with the route projection and the next step. Each answer moves the camera,
 * advances the current step in a list flattened from all sections, updates remaining time and
 * distance, checks arrival on the last section and asks for a new route when the user strays too
 * far. The section and step indices, arrived, rerouting and the last fix time are shared by these
 * paths, and all of them are reset when an alternative itinerary arrives. Instructions are spoken
 * through text-to-speech once the user turns voice on, and the screen stays awake while the view
 * exists.
 */
package com.telmerio.vls.app.itinerary.guidance

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import app.bundle.Navigator
import app.format.Formatting
import com.telmerio.vls.app.location.LocationForegroundService
import app.places.PlaceMapper as LocationMapper
import app.location.LocationProvider
import com.telmerio.vls.app.map.wrapper.MapWrapper
import app.ui.AnalyticsTracker
import app.util2.DefaultLocationProvider
import app.itinerary.guidance.ItineraryGuidancePresenter
import app.itinerary.guidance.ItineraryGuidanceView
import com.google.android.gms.maps.model.LatLng
import itinerary.DirectionIconMapper
import com.telmerio.vls.databinding.FragmentItineraryGuidanceBinding
import com.telmerio.vls.ljubljana.R
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Acts as the view the presenter drives and receives text-to-speech engine initialisation through
 * onInit.
 */
class ItineraryGuidanceFragment : HiltItineraryGuidanceFragment(), ItineraryGuidanceView,
    TextToSpeech.OnInitListener {

    companion object

    /**
     * Assigned in initLocationClient and used by startLocationUpdates and onDestroyView, so
     * initLocationClient must run before either of them.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    override lateinit var presenter: ItineraryGuidancePresenter

    @Inject
    lateinit var myLocationSource: LocationProvider

    /**
     * Receives fixes on the main looper, and the same instance must be passed to
     * removeLocationUpdates to stop them.
     */
    private lateinit var locationCallback: LocationCallback

    private var _binding: FragmentItineraryGuidanceBinding? = null

    /**
     * Route being followed; while it is null, fixes only update the last fix time and no
     * navigation info is requested.
     */
    private var itinerary: Itinerary? = null

    /**
     * Index into itinerary.sections of the section that holds the current step; arrival is checked
     * only once this reaches the last section.
     */
    private var sectionIndex = 0

    /**
     * Index of the step before the current one; -1 means no step has been reached yet.
     */
    private var lastStepIndex = -1
    /**
     * Index into the flattened steps list of the step whose instruction is on screen, which is the
     * presenter's next step.
     */
    private var currentStepIndex = 0

    /**
     * Once true, step, icon and reroute updates stop until showAlternativeItinerary resets it.
     */
    private var arrived = false

    /**
     * True while an alternative route request is pending, so checkRerouting sends only one at a
     * time; each of the presenter's three answers clears it.
     */
    private var rerouting = false

    /**
     * Wall-clock millis of the last handled fix; 0 makes the first interval huge, so the first fix
     * is never skipped.
     */
    private var lastLocationTime = 0L

    private lateinit var textToSpeech: TextToSpeech

    private var voiceEnabled = false

    /**
     * Steps of all sections joined in order, so indices run across section boundaries;
     * setItinerary rebuilds it.
     */
    private val steps = mutableListOf<Step>()

    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    private val guidanceBinding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding =
            FragmentItineraryGuidanceBinding.inflate(
                inflater,
                container,
                false
            )

        return guidanceBinding.root
    }

    override fun showGuidance(itinerary: Itinerary) = showItinerary(itinerary)

    /**
     * Draws the route and, when a last known location exists, adds a bike marker there, zooms to
     * 18 and asks for navigation info at once instead of waiting for the first fix; without one,
     * only the route and the icons are shown.
     */
    fun showItinerary(itinerary: Itinerary) {
        setItinerary(itinerary)
        val location = myLocationSource.lastLocation
        if (location != null) {
            val latLng = LocationMapper.androidLocationToLatLng(location)
            val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_bike)
            if (drawable != null) {
                mapWrapper.addMarker(latLng, toBitmapDescriptor(drawable))
            }
            mapWrapper.zoomOnLocation(latLng, 18f)
            mapWrapper.refresh()
            presenter.fetchNavigationInfo(LocationMapper.fromLatLng(latLng))
        }
        refreshDirectionIcons()
    }

    override fun onGuidanceStopped() {
        Navigator.navigateTo(requireActivity(), R.id.nav_map)
        requireActivity().finish()
    }

    /**
     * The engine built in setupViews calls this; on failure the language is left unset. French and
     * Spanish device languages get their own voice, and every other language falls back to
     * English.
     */
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            return
        }
        val language = Locale.getDefault().language
        val locale = when (language) {
            "fr" -> Locale.FRENCH
            "es" -> Locale("es", "ES")
            else -> Locale.ENGLISH
        }
        textToSpeech.setLanguage(locale)
    }

    override fun showItineraryError(error: Throwable) {
        rerouting = false
        print("load itineraries error : $error")
    }

    override fun shouldStartWrapper() = false

    /**
     * The alert string is filled with 50 as the distance it shows.
     */
    override fun showTooFarFromItinerary() {
        AndroidUtils.showDialog(
            requireActivity(),
            getString(R.string.itinerary_max_distance_alert, 50)
        ) {
            finish()
        }
    }

    /**
     * The built-in my-location layer is turned off because moveCamera keeps its own marker, and
     * guidance starts only once the map exists.
     */
    override fun onMapWrapperReady(mapWrapper: MapWrapper) {
        mapWrapper.setMyLocationEnabled(false)
        presenter.startGuidance()
    }

    /**
     * The step index is updated before the arrival check because checkArrival reads
     * currentStepIndex to hide the next-step panel; after arrival, the step, icon and reroute
     * updates are skipped.
     */
    override fun showNavigationInfo(navigationInfo: NavigationInfo, userLocation: Location) {
        moveCamera(userLocation, snapLocation(navigationInfo, userLocation))
        updateCurrentStep(navigationInfo)
        showRemaining(navigationInfo)
        itinerary?.let { checkArrival(it, userLocation, navigationInfo) }
        if (!arrived) {
            showCurrentStep(navigationInfo)
            showDirectionIcons()
            checkRerouting(navigationInfo, userLocation)
        }
    }

    override fun showNoItineraryFound() {
        rerouting = false
        print("load itineraries error : no itinerary found")
    }

    /**
     * Every progress field is reset before the new route loads, so indices from the old route
     * cannot point into the new steps; lastLocationTime at 0 lets the next fix through, and
     * rerouting is cleared last.
     */
    override fun showAlternativeItinerary(foundItinerary: Itinerary, userPosition: Location) {
        arrived = false
        sectionIndex = 0
        lastStepIndex = -1
        currentStepIndex = 0
        lastLocationTime = 0L

        steps.clear()

        setItinerary(foundItinerary)

        rerouting = false
    }

    /**
     * The safe call on context means nothing is stopped once the fragment is detached.
     */
    override fun showClosed() {
        context?.stopService(Intent(context, LocationForegroundService::class.java))
    }

    /**
     * setupViews must run first because it creates the speech engine and the map view, and
     * initLocationClient must precede startLocationUpdates, which reads its fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        initLocationClient()
        startLocationUpdates()

        guidanceBinding.closeButton.setOnClickListener {
            AnalyticsTracker.trackEvent(
                getTracker(),
                "Wemap",
                "Itinerary",
                "End"
            )
            presenter.stopGuidance()
        }

        // Kept only while this view exists; onDestroyView clears it.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Speech and location updates stop before the binding is released, because the location
     * callback writes the speed into a view.
     */
    override fun onDestroyView() {
        stopSpeech()
        fusedLocationClient.removeLocationUpdates(this.locationCallback)
        super.onDestroyView()
        _binding = null
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    private fun setupViews() {
        // Passing this as the listener makes the engine call onInit once it is ready.
        textToSpeech = TextToSpeech(context, this)
        val locationButton = guidanceBinding.mapLayout.myLocationButton
        val voiceButton = guidanceBinding.voiceButton
        locationButton.visibility = View.GONE
        // The map view gets no saved state, so its camera starts fresh on each creation.
        guidanceBinding.mapLayout.mapView.onCreate(null)

        // Each tap flips voiceEnabled, swaps the icon to match and logs the chosen state.
        voiceButton.setOnClickListener {
            voiceEnabled = !voiceEnabled
            val eventLabel = if (voiceEnabled) {
                voiceButton.setImageResource(R.drawable.ic_volume_audio_on)
                "Sound activated"
            } else {
                voiceButton.setImageResource(R.drawable.ic_volume_audio_off)
                "Sound deactivated"
            }
            AnalyticsTracker.trackEvent(
                getTracker(),
                "Wemap",
                "Guidance",
                eventLabel
            )
        }
    }

    private fun refreshDirectionIcons() {
        showDirectionIcons()
    }

    /**
     * The pending flag is set before asking the presenter, which answers in
     * showAlternativeItinerary, showNoItineraryFound or showItineraryError.
     */
    private fun requestAlternativeItinerary(location: Location) {
        rerouting = true
        itinerary?.let { presenter.findAlternativeItinerary(it, location) }
    }

    /**
     * Rebuilds the flattened step list, then replaces the map's items with this route alone.
     */
    private fun setItinerary(itinerary: Itinerary) {
        this.itinerary = itinerary
        steps.clear()
        for (section in itinerary.sections) {
            steps.addAll(section.steps)
        }
        val item = mapWrapper.createItineraryItem(itinerary, true)
        mapWrapper.showItems(arrayOf(item), false)
    }

    private fun initLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        this.locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A fix worse than 5 m that arrives sooner than the configured interval after the
                // last handled fix ends the loop, dropping it and any later fixes in the batch.
                // Example: accuracy 12 m, last fix 3 s ago, minimum 5 s gives a skip, while the
                // same fix 6 s after the last one is handled.
                for (location in locationResult.locations) {
                    val accuracy = location.accuracy
                    val now = System.currentTimeMillis()
                    // Integer division truncates to whole seconds, so 4.9 s counts as 4.
                    val interval = (now - lastLocationTime) / 1000

                    // Imprecise fixes are skipped until the configured minimum interval has elapsed
                    if (accuracy > 5f && interval < behavior.contract.config.minIntervalSeconds) {
                        break
                    }
                    itinerary?.let {
                        showSpeed(location)
                        presenter.fetchNavigationInfo(LocationMapper.fromAndroidLocation(location))
                    }

                    // Updated even without an itinerary, so the interval always runs from the last
                    // handled fix.
                    lastLocationTime = now
                }
            }
        }
    }

    /**
     * Confirming the dialog ends navigation.
     */
    private fun showArrivalPopup() {
        AndroidUtils.showTitledDialog(
            requireActivity(),
            null,
            getString(R.string.itinerary_arrival_message)
        ) {
            endNavigation()
        }
    }

    /**
     * The sentence uses the remaining step distance truncated to whole metres, with null read as
     * 0, and the next step's instructions; QUEUE_FLUSH drops any sentence still playing.
     */
    private fun speakInstruction(info: NavigationInfo) {
        val ttsSentence = getString(
            R.string.itinerary_instruction_to_speech,
            (info.remainingStepDistance ?: 0).toInt().toString(),
            getString(R.string.itinerary_distance_meters_other),
            info.nextStep?.instruction?.instructions
        )
        textToSpeech.speak(ttsSentence, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Asks for high-accuracy fixes about every 2 s, taking them as often as every 1 s, and
        // delivers them on the main thread so the callback can update views.
        val locationRequest: LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(2000)
            .setFastestInterval(1000)
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Tells the presenter the screen is closing, logs the end event and stops guidance.
     */
    private fun endNavigation() {
        presenter.onClose()
        AnalyticsTracker.trackEvent(
            getTracker(),
            "Wemap",
            "Itinerary",
            "End"
        )
        presenter.stopGuidance()
    }

    private fun stopSpeech() {
        // shutdown releases the engine, so it cannot speak again after this.
        textToSpeech.stop()
        textToSpeech.shutdown()
    }

    /**
     * A missing remaining distance shows as 0, always labelled in metres.
     */
    private fun showStepDistance(info: NavigationInfo) {
        val distance = info.remainingStepDistance ?: 0.0
        val distanceText = Formatting.formatDecimal(distance, 0, false)
        guidanceBinding.currentStepDistance.text = distanceText
        guidanceBinding.currentStepDistanceUnit.text = getString(R.string.itinerary_distance_meters_other)
    }

    /**
     * Reads steps[currentStepIndex], so it needs a loaded itinerary with a step at that index.
     */
    private fun showCurrentStep(info: NavigationInfo?) {
        val step = steps[currentStepIndex]
        if (info != null) {
            showStepDistance(info)
        }
        guidanceBinding.currentStepInstruction.text = step.description
    }

    private fun showRemaining(info: NavigationInfo) {
        showRemainingTime(info)
        showRemainingDistance(info)
    }

    /**
     * Marker and camera centre use the projected position while the bearing comes from the raw
     * location; a zoom of 10 or less is raised to 18, and a higher zoom is kept as the user left
     * it.
     */
    private fun moveCamera(userLocation: Location, projectedUserLocation: Location) {
        val oldZoom = mapWrapper.zoom
        val myLocation = LocationMapper.toLatLng(projectedUserLocation)
        mapWrapper.updateLocationMarker(myLocation)
        mapWrapper.zoomOnLocation(
            myLocation,
            if (oldZoom <= 10) 18f else oldZoom,
            bearing = userLocation.bearing
        )
    }

    private fun showSpeed(userLocation: android.location.Location) {
        // Speed is in m/s, and multiplying by 3.6 gives km/h, so 5 m/s shows as 18 km/h.
        guidanceBinding.speed.text = "${(userLocation.speed * 3.6).roundToInt()} km/h"
    }

    /**
     * The view is left unchanged when the index is past the last step or the step has no
     * direction, so the next-step icon keeps its old image at the end of the route.
     */
    private fun showDirectionIcon(index: Int, view: ImageView?) {
        if (steps.size > index) {
            val direction = steps[index].instruction.direction
            if (direction != null) {
                val icon = DirectionIconMapper.iconFor(direction)
                view?.setImageResource(icon)
            }
        }
    }

    private fun showDirectionIcons() {
        showDirectionIcon(currentStepIndex, guidanceBinding.currentStepIcon)
        showDirectionIcon(currentStepIndex + 1, guidanceBinding.nextStepIcon)
    }

    private fun showRemainingTime(info: NavigationInfo) {
        // Remaining time is handled as seconds: it is formatted as a duration and added to now to
        // show the expected arrival time.
        val remainingTime = info.remainingTime.toInt()
        guidanceBinding.timeText.text = DefaultLocationProvider.formatDuration(remainingTime)
        guidanceBinding.arrivalTimeText.text = DefaultLocationProvider.formatTime(DefaultLocationProvider.dateAfterSeconds(remainingTime))
    }

    private fun showRemainingDistance(info: NavigationInfo) {
        // The value is truncated to whole metres first, so 2999.7 becomes 2999 and then shows as
        // "2" with the km label.
        val (distance, unit) = toDistancePair(info.remainingDistance.toInt())
        guidanceBinding.distanceText.text = "$distance $unit"
    }

    private fun distanceBetween(
        location: android.location.Location,
        otherLocation: android.location.Location
    ): Double = location.distanceTo(otherLocation).toDouble()

    /**
     * Runs only before arrival and on the last section. Arrival needs either no next step from the
     * presenter or the user within 10 m of the section's final step; it then shows the last
     * instruction, hides the step views and opens the dialog once, because arrived blocks any
     * repeat.
     */
    private fun checkArrival(itinerary: Itinerary, location: Location, info: NavigationInfo) {
        if (!arrived && sectionIndex == itinerary.sections.lastIndex) {
            val lastIndex = steps.lastIndex
            guidanceBinding.nextStepLayout.visibility =
                if (currentStepIndex >= lastIndex) View.INVISIBLE else View.VISIBLE
            val distance = distanceToNextStep(location)
            // Arrived when no step is left or the end of the section is within 10 m
            if (info.nextStep == null || distance <= 10.0) {
                arrived = true
                guidanceBinding.currentStepInstruction.text = steps[lastIndex].description
                with(guidanceBinding) {
                    DefaultLocationProvider.hideViews(
                        currentStepIcon,
                        currentStepDistance,
                        currentStepDistanceUnit,
                        bottomLayout
                    )
                }
                showArrivalPopup()
            }
        }
    }

    private fun checkRerouting(info: NavigationInfo, location: Location) {
        // Distance from the route is truncated to whole metres, and a missing projection counts as
        // 0.
        val distanceFromRoute = (info.projection?.distance ?: 0).toInt()
        val rerouteDistance = behavior.contract.config.rerouteDistance
        if (!rerouting && distanceFromRoute >= rerouteDistance) {
            requestAlternativeItinerary(location)
        }
    }

    /**
     * Advances to the presenter's next step when it is in the flattened list and differs from the
     * current one. Index 0 never advances, index 1 advances only within 10 m of the route (no
     * projection counts as 99 m), and index 2 or higher always advances. Example: next step at
     * index 3 sets lastStepIndex to 2 and currentStepIndex to 3, then re-finds the section that
     * contains it.
     */
    private fun updateCurrentStep(info: NavigationInfo) {
        val step = info.nextStep
        val index = steps.indexOf(step)
        if (index != -1 && currentStepIndex != index) {
            val distance = info.projection?.distance ?: 99.0
            if (index > 1 || index == 1 && distance <= 10.0) {
                val previousIndex = index - 1
                val isNewStep = previousIndex != lastStepIndex
                lastStepIndex = previousIndex
                currentStepIndex = index
                sectionIndex = itinerary?.sections?.indexOfFirst { step in it.steps } ?: sectionIndex
                if (voiceEnabled && isNewStep) {
                    speakInstruction(info)
                }
            }
        }
    }

    /**
     * Returns the straight-line metres from the user to the last step of the section at
     * sectionIndex, or 0.0 when there is no itinerary or that section has no steps.
     */
    private fun distanceToNextStep(location: Location): Double {
        val loc = android.location.Location("")
        loc.latitude = location.latitude
        loc.longitude = location.longitude
        return itinerary
            ?.sections
            ?.get(sectionIndex)
            ?.steps
            ?.lastOrNull()
            ?.let { distanceBetween(stepToLocation(it), loc) }
            ?: 0.0
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB bitmap so the map marker can use it.
     */
    private fun toBitmapDescriptor(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Uses the point projected onto the route only when the user is within 10 m of it; a missing
     * distance counts as 99 m and keeps the raw location. Example: 7 m off snaps to the route, 15
     * m off does not.
     */
    private fun snapLocation(
        navigationInfo: NavigationInfo,
        userLocation: Location
    ): Location = navigationInfo.projection
        ?.projected
        ?.takeIf { navigationInfo.projection?.distance ?: 99.0 <= 10.0 }
        ?: userLocation

    /**
     * Below 1000 m the value stays in metres with "m"; otherwise whole kilometres by integer
     * division, with a plural label chosen for that count, so 2500 gives 2.
     */
    private fun toDistancePair(meters: Int): Pair<Int, String> {
        return if (meters >= 1000) {
            val kilometers = meters / 1000
            val unit = resources.getQuantityString(R.plurals.itinerary_distance_km, kilometers)
            Pair(kilometers, unit)
        } else {
            Pair(meters, "m")
        }
    }

    /**
     * Only latitude and longitude are copied; the provider string is just a label.
     */
    private fun stepToLocation(step: Step): android.location.Location {
        val location = android.location.Location("location")
        location.latitude = step.location.latitude
        location.longitude = step.location.longitude
        return location
    }
}

// The names this screen reads, on the types that hold them under other names.

private fun MapWrapper.addMarker(location: LatLng, icon: BitmapDescriptor) = addLocationMarker(location, icon)

private fun LocationMapper.fromLatLng(latLng: LatLng): Location = latLngToLocation(latLng)

private fun LocationMapper.fromAndroidLocation(location: android.location.Location): Location = androidLocationToLocation(location)

private fun LocationMapper.toLatLng(location: Location): LatLng = locationToLatLng(location)

private fun ItineraryGuidancePresenter.findAlternativeItinerary(itinerary: Itinerary, userPosition: Location) =
    findMatchingItinerary(itinerary, userPosition)

private val contract.Contract.config: app.contract2.AppConfig get() = settings

/**
 * How long, in seconds, an imprecise fix is ignored.
 */
private val app.contract2.AppConfig.minIntervalSeconds: Int get() = gpsInaccuracyMaxDuration

/**
 * How far, in metres, the user may stray from the route before it is planned again.
 */
private val app.contract2.AppConfig.rerouteDistance: Int get() = itineraryGuidanceProjectionDistanceBeforeRecalculate

/**
 * Instruction text is written into the view the layout names currentStepStreetName.
 */
private val FragmentItineraryGuidanceBinding.currentStepInstruction get() = currentStepStreetName

private val Step.description: String get() = instruction.instructions

private val Step.location: Location get() = point

private fun DirectionIconMapper.iconFor(direction: com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction.Direction) = getDirectionIcon(direction)
