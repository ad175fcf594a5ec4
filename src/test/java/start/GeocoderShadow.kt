package start

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's geocoder (robolectric.properties installs it). Robolectric's own answers reverse look-ups
 * only and leaves a look-up by name waiting on a location service it doesn't have; this one answers
 * both from the addresses a run or a test registers in [addresses].
 */
@Implements(Geocoder::class)
class GeocoderShadow {

    /** The addresses whose first line starts with the name's first part (its street), up to [max]. */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = synchronized(addresses) {
        val street = name.substringBefore(',').trim()
        addresses.filter { it.getAddressLine(0).orEmpty().startsWith(street, true) }.take(max)
    }

    /** The addresses nearest to the point first, up to [max]. */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = synchronized(addresses) {
        addresses.sortedBy { Math.hypot(it.latitude - latitude, it.longitude - longitude) }.take(max)
    }

    companion object {
        val addresses: MutableList<Address> = ArrayList()

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
