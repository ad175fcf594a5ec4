/*
 * Binds favourite stations into list rows: the adapter inflates one row per view holder, and each
 * holder fills in the state icon, number, name, address, counts and badges from an
 * OpenDataStation. The four feature flags are read once from AppConfig and shared by every holder
 * through the inner class. So the bike, electric, removable-battery and overflow sections follow
 * the same rules on all rows, while counts and badges come from each station.
 */
package com.telmerio.vls.app.account.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.databinding.StationFavoriteItemBinding
import com.telmerio.vls.ljubljana.R
import app.contract2.AppConfig
import app.ui.binding.setVisibility

class FavoriteStationsAdapter(contractFeatures: AppConfig) : RecyclerViewAdapter<OpenDataStation>() {

    /**
     * These values are copied from the configuration when the adapter is built, so a later change
     * in AppConfig is not seen by this adapter.
     */
    private val hasBikes = contractFeatures.hasBikes
    private val hasElectricals = contractFeatures.hasElectricals
    private val hasRemovableBattery = contractFeatures.hasRemovableBattery
    private val hasOverflow = contractFeatures.hasOverflow

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FavoriteStationViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = StationFavoriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteStationViewHolder(binding)
    }

    override fun compare(lhs: OpenDataStation, rhs: OpenDataStation): Int {
        // Orders stations by ascending id for the base adapter's compare callback.
        return lhs.id.compareTo(rhs.id)
    }

    inner class FavoriteStationViewHolder(
        private val binding: StationFavoriteItemBinding
    ) : ItemViewHolder(binding.root) {
        override fun bind(item: OpenDataStation, position: Int) = with(itemView) {
            // Overflow counts only when the contract supports it and this station reports it.
            val hasOverflowCondition = hasOverflow && item.hasOverflow

            // The checks run in priority order: a station that is both closed and disconnected
            // shows the closed icon, and overflow matters only for an open, connected station.
            binding.stateImageView.setImageResource(
                if (!item.isOpen) {
                    R.drawable.ic_marker_closed
                } else if (!item.isConnected) {
                    R.drawable.ic_marker_disconnected
                } else if (hasOverflowCondition) {
                    R.drawable.ic_marker_open_overflow
                } else {
                    R.drawable.ic_marker_open
                }
            )

            // Set content description
            binding.stateImageView.contentDescription = context.getString(
                if (!item.isOpen) {
                    // Uses the same priority order as the icon, so the spoken description always
                    // matches the drawable.
                    R.string.station_closed
                } else if (!item.isConnected) {
                    R.string.station_disconnected
                } else if (hasOverflowCondition) {
                    R.string.station_overflow
                } else {
                    R.string.station_open
                }
            )

            // Station number and name, split from "number - name" when present
            var stationNumber = item.id.toString()
            var stationName = item.name

            // Example: the name "12 - Central" gives number "12" and name "Central". A name
            // without " - " keeps the id as the number and the full name. Only the first two
            // segments are used.
            stationName.split(" - ").let {
                if (it.size > 1) {
                    stationNumber = it[0]
                    stationName = it[1]
                }
            }

            binding.stationNumberText.text = context.getString(R.string.station_number,
                stationNumber)
            binding.stationNameText.text = stationName

            // Address
            binding.addressText.text = item.address

            // Bikes
            binding.bikesLayout.setVisibility(hasBikes)

            // Electrical bikes
            binding.bikesElectricalsLayout.setVisibility(hasElectricals)

            // Electrical bikes with removable battery
            binding.bikesElectricalsRemovableBatteryLayout.setVisibility(hasRemovableBattery)

            // Handle bikes count
            binding.bikesCountText.text = String.format("%02d", item.totalStands.availabilities.mechanicalBikes)
            // %02d pads to two digits: 5 becomes "05" and 123 stays "123". Bike counts come from
            // totalStands, while places come from mainStands only.
            binding.electricalsCountText.text = String.format("%02d", item.totalStands.availabilities.electricalInternalBatteryBikes)
            binding.removableBatteryCountText.text = String.format("%02d", item.totalStands.availabilities.electricalRemovableBatteryBikes)

            // Slots places
            binding.placesCountText.text =
                String.format("%02d", item.mainStands.availabilities.stands)

            // Overflow Stands
            binding.overflowCountText.text =
                item.overflowStands?.availabilities?.stands?.let { String.format("%02d", it) }
            // overflowCountText becomes null when any link in the overflow chain is null, and the
            // overflow section stays hidden unless the overflow condition holds.
            binding.placesOverflowLayout.setVisibility(hasOverflowCondition)

            // Bonus
            binding.bonusImageView.setVisibility(
                item.isBonus)

            // Bank card
            binding.cbImageView.setVisibility(item.isBanking)

        }

    }
}
