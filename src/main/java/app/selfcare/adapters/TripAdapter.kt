/*
 * Shows ongoing trips as rows, each with a small map that joins the trip's departure station to a
 * second location held by the adapter. Each view holder adds a TripStateListener to the adapter's
 * shared list when it is created, and removes it when its row is recycled. setMapItem stores the
 * location and asks every registered holder to redraw, while notifyError sends an error to all of
 * them. A holder draws only after three things exist: its GoogleMap from getMapAsync, a departure
 * station from bind, and the adapter's mapItem. The route is drawn by whichever of these arrives
 * last.
 */
package app.selfcare.adapters

import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.databinding.CustomMapPinBinding
import com.telmerio.vls.databinding.SelfCareOngoingTripItemBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting
import app.ui.TextFormatter
import app.ui.binding.setVisibility
import app.ui.binding.toBitmap

class TripAdapter : RecyclerViewAdapter<TripItem>() {

    /**
     * Shared by all holders. Each holder adds one entry in its init block and removes it in
     * release, so broadcasts reach only holders that have not been recycled.
     */
    private val listeners: MutableList<TripStateListener> = mutableListOf()
    /**
     * The second end of the route, drawn with the user-location pin. It is null until setMapItem
     * runs, and no holder draws a route while it is null.
     */
    private var mapItem: MapItem? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TripAdapter.TripViewHolder {
        val binding = SelfCareOngoingTripItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripViewHolder(binding)
    }

    /**
     * Each registered holder shows this error in its loading bar.
     */
    fun notifyError(error: Throwable) {
        listeners.forEach {
            it.onError(error)
        }
    }

    /**
     * Unregisters the holder's listener and blanks its map, so the recycled row stops reacting to
     * broadcasts and keeps no old route.
     */
    override fun onViewRecycled(holder: RecyclerViewAdapter<TripItem>.BaseViewHolder) {
        super.onViewRecycled(holder)
        (holder as TripViewHolder).release()
    }

    /**
     * Stores the location before notifying, so each holder that already has a departure redraws
     * using the new value.
     */
    fun setMapItem(item: MapItem) {
        mapItem = item
        listeners.forEach {
            it.onChanged()
        }
    }

    inner class TripViewHolder(private val binding: SelfCareOngoingTripItemBinding) :
        RecyclerViewAdapter<TripItem>.ItemViewHolder(binding.root), OnMapReadyCallback {

        /**
         * Set only when a bound trip has a start station. Every read is guarded by isInitialized.
         */
        private lateinit var departure: MapItem
        private val mapView = binding.selfcareMap
        /**
         * Assigned in onMapReady, which runs some time after getMapAsync, so every read is guarded
         * by isInitialized.
         */
        private lateinit var map: GoogleMap
        private val listener: TripStateListener

        init {
            // A MapView needs onCreate before getMapAsync. Passing null restores no saved map
            // state.
            mapView.onCreate(null)
            mapView.setClickable(false)
            mapView.getMapAsync(this)

            listener = object : TripStateListener {
                override fun onChanged() {
                    // Redraws when a departure exists. If there is no departure and no location is
                    // set either, the row shows a generic error.
                    when {
                        ::departure.isInitialized -> drawRouteOnMap(departure)
                        mapItem == null -> showError(
                            Error("accounts.exception.generic")
                        )
                    }
                }

                override fun onError(error: Throwable) {
                    showError(error)
                }
            }
            listeners.add(listener)
        }

        fun release() {
            listeners.remove(listener)
            if (::map.isInitialized) {
                map.run {
                    clear()
                    // No map type
                    setMapType(GoogleMap.MAP_TYPE_NONE)
                }
            }
        }

        override fun bind(item: TripItem, position: Int) {
            with(binding) {
                // The loading state lasts until drawRouteOnMap finishes or an error is shown.
                showLoading()
                // The title's visibility follows single and the selected-trip view's follows its
                // inverse, so one trip shows a plain title and several trips show selectable rows.
                val single = itemCount == 1
                this.selfcareOngoingTripTitle.setVisibility(single)
                this.selfcareSelectedTripView.setVisibility(!single)
                bindSelection(this, position)
                // This may draw the route straight away if the map and the location are already
                // present.
                bindDeparture(this, item)
                bindDate(this, item)

                this.selfcareTripBike.text = root.context
                    .getString(R.string.trip_details_velo, item.trip.bikeNumber)
                    .trim()
            }
        }

        private fun createMarkerIcon(): com.google.android.gms.maps.model.BitmapDescriptor {
            // Inflates the custom pin layout with no parent and turns its root view into a bitmap,
            // so the station marker uses the app's own pin look.
            val pinBinding = CustomMapPinBinding.inflate(LayoutInflater.from(binding.root.context))
            pinBinding.pinIcon.setImageResource(R.drawable.ic_marker_open)

            return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(pinBinding.root.toBitmap())
        }

        private fun drawRouteOnMap(item: MapItem) {
            // Called from bindDeparture, onMapReady and onChanged. Only the last of the three to arrive
            // passes this check and draws the route.
            if (::map.isInitialized && mapItem != null) {
                map.run {
                    // clear removes the previous markers and line, so repeated calls from the
                    // three triggers never pile up duplicates.
                    clear()
                    // Normal map type
                    setMapType(GoogleMap.MAP_TYPE_NORMAL)
                    setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(binding.root.context, R.raw.vls_map_lifestyle)
                    )

                    addMarker(
                        MarkerOptions()
                            .position(item.position)
                            .icon(createMarkerIcon())
                    )

                    // The location pin is a drawable converted to a bitmap and anchored at its
                    // centre (0.5, 0.5), so the dot sits on the position. If the drawable is
                    // missing, no pin is drawn, but the bounds and line still use mapItem.
                    ContextCompat.getDrawable(binding.root.context, R.drawable.pin_user_location)?.let {
                        it.toBitmap()?.let { bitmap ->
                            addMarker(
                                MarkerOptions()
                                    .position(mapItem!!.position)
                                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .anchor(.5f, .5f)
                            )
                        }
                    }

                    // The bounds are the smallest box holding both points, with the station and
                    // the location at opposite corners. The 128 px padding keeps both pins inside
                    // the view.
                    val bounds = LatLngBounds.Builder().include(item.position).include(mapItem!!.position).build()
                    moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 128))

                    val poly = PolylineOptions()
                        .width(8f)
                        .add(item.position)
                        .add(mapItem!!.position)
                    // An 8 px straight line joins the station and the location. It does not follow
                    // streets.
                    addPolyline(poly)

                    hideLoading()
                }
            }
        }

        private fun hideLoading() {
            binding.loadingBar.showError()
        }

        private fun showLoading() {
            binding.loadingBar.showProgress()
        }

        private fun showError(error: Throwable) {
            binding.loadingBar.showException(error)
        }

        @SuppressLint("MissingPermission")
        override fun onMapReady(googleMap: GoogleMap) {
            // Runs before map is assigned, so BitmapDescriptorFactory is ready once drawRouteOnMap
            // can pass its map check.
            MapsInitializer.initialize(binding.root.context)
            map = googleMap

            with(map.getUiSettings()) {
                setZoomControlsEnabled(false)
                setMyLocationButtonEnabled(false)
                setTiltGesturesEnabled(false)
                setRotateGesturesEnabled(false)
                setCompassEnabled(false)
            }
            // The location layer stays off because the user position is shown by the marker in
            // drawRouteOnMap.
            map.setMyLocationEnabled(false)

            // Covers the case where bind set a departure before the map arrived. Otherwise
            // bindDeparture or onChanged draws later.
            if (::departure.isInitialized) {
                drawRouteOnMap(departure)
            }
        }

        private fun bindSelection(binding: SelfCareOngoingTripItemBinding, position: Int) {
            // Both branches set every view, so a recycled row keeps no state from its previous
            // trip. A single trip can't be selected (SelectionMode.NONE): its details show as they are.
            if (isSelected(position) || itemCount == 1) {
                binding.selfcareSelectedTripView.setBackgroundResource(R.drawable.self_care_rounded_background)
                binding.selfcareSelectionIndicator.setImageResource(R.drawable.self_care_filled_circle)
                binding.selfcareTripDetails.visibility = View.VISIBLE
            } else {
                binding.selfcareSelectedTripView.background = null
                binding.selfcareSelectionIndicator.setImageResource(R.drawable.self_care_empty_circle)
                binding.selfcareTripDetails.visibility = View.GONE
            }
        }

        private fun bindDeparture(binding: SelfCareOngoingTripItemBinding, item: TripItem) {
            // With no start station this block is skipped, so no route is drawn and the label is
            // not set.
            item.startStation?.run {
                val marker = MapItem.Station(this)

                // Stored before drawing so that onMapReady and onChanged can redraw this station
                // later.
                departure = marker
                drawRouteOnMap(marker)

                // Set departure station
                //  Departure label : station code - station name
                val text = "${binding.root.context.getString(R.string.selfcare_departure_station)} : $number - $name"
                    .let { s ->
                        TextFormatter.applyItalic(
                            TextFormatter.applyBold(SpannableString(s), s, number.toString()),
                            s,
                            name
                        )
                    }

                // The label reads like "<label> : 12 - Central". The number's text goes to
                // applyBold and the name to applyItalic, each found within the full string.
                binding.selfcareDepartureStation.setText(text, TextView.BufferType.SPANNABLE)
            }
        }

        private fun bindDate(binding: SelfCareOngoingTripItemBinding, item: TripItem) {
            val date = item.trip.startDateTime

            // With no start time, the date and time views are not written.
            if (date != null) {
                // The same timestamp is formatted twice: once as day.month.year, and once with a
                // literal H for the time, so 14:05 reads 14H05.
                val startDate = Formatting.Display.formatTime(date, "dd.MM.yyyy")
                val startTime = Formatting.Display.formatTime(date, "HH'H'mm")

                // Set departure date
                val dateText = "${binding.root.context.getString(R.string.selfcare_today)} $startDate"
                // Only the formatted date is bolded, not the label before it.
                val dateSpan = TextFormatter.applyBold(SpannableString(dateText), dateText, startDate)
                binding.selfcareTripDate.setText(dateSpan, TextView.BufferType.SPANNABLE)

                // Set departure time
                val timeText = "${binding.root.context.getString(R.string.selfcare_trip_start)} $startTime"
                val timeSpan = TextFormatter.applyBold(SpannableString(timeText), timeText, startTime)
                binding.selfcareTripTime.setText(timeSpan, TextView.BufferType.SPANNABLE)
            }
        }
    }
}
