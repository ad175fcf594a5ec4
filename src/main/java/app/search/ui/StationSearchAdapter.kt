/*
 * Lists mixed search results, Google places and OpenData stations, in one list and orders the
 * stations with favorites first. Feature flags are read once from AppConfig when the adapter is
 * built, and they decide which availability rows a station shows. setFavoriteStationIds replaces
 * the list that compare checks. The item view holder picks its layout from the runtime type of
 * each result: places get a two-line address, and stations get a status marker, a number and name,
 * and zero-padded counts. An empty view holder shows a no-result message instead.
 */
package app.search.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.contract2.AppConfig
import app.ui.binding.setVisibility
import android.text.SpannableString
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.SearchableItemBinding
import com.telmerio.vls.ljubljana.R

/**
 * Adapter listing the search results: Google places and OpenData stations
 */
class StationSearchAdapter(
    features: AppConfig,
    val context: Context
) : RecyclerViewAdapter<Searchable>() {

    /**
     * Only compare reads this list. Replacing it here triggers no re-sort or redraw.
     */
    private var favoriteStationIds: List<Long> = listOf()

    /**
     * These flags are copied once at construction, so a later change in AppConfig is not seen by
     * this adapter.
     */
    private val bikesEnabled = features.isBikesEnabled()
    private val electricalsEnabled = features.isElectricalBikesEnabled()
    private val overflowEnabled = features.isOverflowEnabled
    private val removableBatteryEnabled = features.isRemovableBatteryEnabled()

    fun setFavoriteStationIds(favoriteStationIds: List<Long>) {
        this.favoriteStationIds = favoriteStationIds
    }

    /**
     * Used only to add a custom view in case of an empty data set
     */
    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptySearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EmptyItemBinding.inflate(inflater, parent, false)

        return EmptySearchViewHolder(binding)
    }

    // Favorite stations first, then ordered by station number
    override fun compare(lhs: Searchable, rhs: Searchable): Int = when {
        // If either side is not a station, for example a place against a station, the base
        // ordering decides.
        lhs !is OpenDataStation || rhs !is OpenDataStation -> super.compare(lhs, rhs)
        // With favorites [12], station 12 against station 3 gives -1, so 12 comes first despite
        // its higher number. When both or neither are favorites, the station number decides.
        favoriteStationIds.contains(lhs.number) && !favoriteStationIds.contains(rhs.number) -> -1
        !favoriteStationIds.contains(lhs.number) && favoriteStationIds.contains(rhs.number) -> 1
        else -> lhs.number.compareTo(rhs.number)
    }

    /**
     * A view holder shown when the search returns no result
     */
    inner class EmptySearchViewHolder(private val binding: EmptyItemBinding) : RecyclerViewAdapter<Searchable>.EmptyViewHolder(binding.root) {

        override fun bind() {
            binding.messageTextView.setText(R.string.no_result)
        }
    }


    /**
     * Create the view holder of a search result item
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SearchableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SearchableItemBinding.inflate(inflater, parent, false)

        return SearchableViewHolder(binding)
    }


    /**
     * A view holder rendering a [Searchable] item
     */
    inner class SearchableViewHolder(private val binding: SearchableItemBinding) : RecyclerViewAdapter<Searchable>.ItemViewHolder(binding.root) {

        private fun bindGooglePlace(place: GooglePlace) {
            // A null description sets the text to null, so nothing from a recycled row stays
            // visible.
            binding.placeTextView.text = place.description?.let { buildSpannableAddress(it) }
            binding.placeTextView.visibility = View.VISIBLE
            binding.stationLayout.visibility = View.GONE
        }

        private fun bindOpenDataStation(station: OpenDataStation) {

            // The overflow look needs both the app feature and the station's own flag.
            val isOverflowCurrentlyActivated = overflowEnabled && station.hasOverflow

            binding.placeTextView.visibility = View.GONE
            binding.stationLayout.visibility = View.VISIBLE
            // The branch order sets the precedence: closed beats disconnected, and disconnected
            // beats overflow.
            binding.markerImageView.setImageResource(when {
                !station.isOpen -> R.drawable.ic_marker_closed
                !station.isConnected -> R.drawable.ic_marker_disconnected
                isOverflowCurrentlyActivated -> R.drawable.ic_marker_open_overflow
                else -> R.drawable.ic_marker_open
            })
            // This uses the same precedence as the marker image, so the two when blocks must
            // change together.
            binding.markerImageView.contentDescription = itemView.context.getString(when {
                !station.isOpen -> R.string.station_closed
                !station.isConnected -> R.string.station_disconnected
                isOverflowCurrentlyActivated -> R.string.station_overflow
                else -> R.string.station_open
            })

            var title = station.name
            var subtitle = station.number.toString()

            // Names like "<number> - <name>" are split into number and name
            title.split(" - ").run {
                // "12 - Central" gives title "Central" and subtitle "12". With "A - B - C" only
                // the first two parts are used and "C" is dropped. Without the separator, the
                // subtitle stays the station number.
                if (size > 1) {
                    title = get(1)
                    subtitle = get(0)
                }
            }

            binding.stationNumberTextView.text = itemView.context.getString(R.string.station_number, subtitle)
            binding.stationNameTextView.text = title
            binding.stationAddressTextView.text = station.address

            binding.bikesLayout.setVisibility(bikesEnabled)
            binding.bikesElectricalsLayout.setVisibility(electricalsEnabled)
            binding.bikesElectricalsRemovableBatteryLayout.setVisibility(removableBatteryEnabled)
            // %02d pads to two digits: 5 becomes "05" and 123 stays "123". The default locale
            // formats the digits.
            binding.bikesTextView.text = String.format("%02d", station.totalStands.availabilities.bikes)
            binding.bikesElectricalsTextView.text = String.format("%02d", station.totalStands.availabilities.electricalBikes)
            binding.bikesElectricalsRemovableBatteryTextView.text = String.format("%02d", station.totalStands.availabilities.electricalRemovableBatteryBikes)
            binding.placesTextView.text = String.format("%02d", station.mainStands.availabilities.stands)
            // A station without overflow stands gets null text. The row's visibility is set
            // separately from the overflow flag.
            binding.placesOverflowTextView.text = station.overflowStands?.let { String.format("%02d", it.availabilities.stands) }
            binding.placesOverflowLayout.setVisibility(isOverflowCurrentlyActivated)
            binding.bonusImageView.setVisibility(station.isBonus)
            binding.cbImageView.setVisibility(station.isBanking)
        }

        private fun buildSpannableAddress(address: String): SpannableStringBuilder {

            // A limit of 2 splits at the first comma only. "1 Main St, Springfield, X" gives
            // street "1 Main St" and city "Springfield, X". The street is not trimmed.
            val addressParts = address.split(",", limit = 2)
            val street = addressParts[0]
            // With no comma the city is empty, and the span below then covers zero characters.
            val city = if (addressParts.size > 1) addressParts[1].trim() else ""

            return SpannableStringBuilder().apply {
                // The newline puts the gray city on its own second line.
                append(SpannableString("$street\n"))
                append(SpannableString(city).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_gray)),
                        0,
                        city.length,
                        0
                    )
                })
            }
        }

        /**
         * Searchable subtypes other than these two are not bound by this method.
         */
        override fun bind(item: Searchable, position: Int) {
            when (item) {
                is GooglePlace -> bindGooglePlace(item)
                is OpenDataStation -> bindOpenDataStation(item)
            }
        }
    }
}
