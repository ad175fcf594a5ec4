/*
 * Shows open-data stations in a list. Each row gives the station name and its count of available
 * stands and, when a location was given, the distance and estimated minutes from that location.
 * The location and click callback are fixed for the adapter's lifetime. StationViewHolder is inner
 * so every row reads them from the adapter. createItemViewHolder inflates a row binding, and bind
 * refills that binding each time the row is reused.
 */
package selfcare

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.databinding.SelfcareStationItemBinding
import com.telmerio.vls.ljubljana.R

import location2.DistanceCalculator

/**
 * A null location clears the distance text on every row. A null onStationClick makes taps do
 * nothing.
 */
class SelfcareStationAdapter(
    val location: Location?,
    val onStationClick: ((OpenDataStation) -> Unit)?,
) : RecyclerViewAdapter<OpenDataStation>() {
    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder(
            SelfcareStationItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class StationViewHolder(private val binding: SelfcareStationItemBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: OpenDataStation, position: Int) {
            binding.stationName.text = item.name
            binding.availability.count.text = item.totalStands.availabilities.stands.toString()
            // The listener is reset on every bind, so a recycled row reports its current item and
            // not an earlier one.
            binding.container.setOnClickListener { onStationClick?.invoke(item) }
            showDistance(item)
        }

        /**
         * Distance and duration are both computed only when location is non-null, so they are
         * always null together.
         */
        private fun showDistance(station: OpenDataStation) {
            // toInt truncates, so 1234.7 m is shown as 1234.
            val distance = location?.let { location ->
                DistanceCalculator.distanceMeters(
                    station.position,
                    location,
                ).toInt()
            }

            val duration = location?.let { location ->
                DistanceCalculator.estimateMinutes(
                    station.position,
                    location,
                )
            }

            // The plural form is chosen by the truncated distance, so 1 and 250 can pick different
            // forms. The result is appended directly after the number.
            val length = distance?.let { distance ->
                binding.root.context.resources.getQuantityString(
                    R.plurals.itinerary_distance_meters,
                    distance
                )
            }
            // Setting an empty string when there is no location clears text left over from a
            // recycled row.
            binding.distanceText.text = if (distance == null) "" else
                binding.root.context.getString(
                    R.string.self_care_at,
                    duration,
                    "${distance}${length}"
                )
        }
    }
}
