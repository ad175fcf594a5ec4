/*
 * Adapter for the developer GPS list. createItemViewHolder inflates one row binding for each
 * holder, and the holder's bind fills that row with one location's date, latitude, longitude and
 * altitude as text, all formatted through Formatting.
 */
package com.telmerio.vls.app.location.developer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.databinding.GpsLocationDeveloperItemBinding
import app.format.Formatting
import location.GPSLocation as GpsLocation

class GpsLocationAdapter : RecyclerViewAdapter<GpsLocation>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        val binding = GpsLocationDeveloperItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return GpsLocationViewHolder(binding)
    }

    /**
     * Inner class ViewHolder
     */
    inner class GpsLocationViewHolder internal constructor(private val binding: GpsLocationDeveloperItemBinding) :
        ItemViewHolder(binding.root) {

        override fun bind(item: GpsLocation, position: Int) {
            // The date is formatted to the second with a fixed year-month-day pattern, so rows
            // compare at a glance.
            binding.dateText.text = Formatting.Display.formatDateTime(item.date, "yyyy-MM-dd HH:mm:ss")
            // Latitude and longitude both get five decimal places.
            binding.latitudeText.text = Formatting.formatDecimal(item.latitude, 5, trimZeros = true)
            binding.longitudeText.text = Formatting.formatDecimal(item.longitude, 5, trimZeros = true)
            // Altitude is formatted with zero decimal places.
            binding.altitudeText.text = Formatting.formatDecimal(item.altitude, 0, trimZeros = true)
        }
    }
}
