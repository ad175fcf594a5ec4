package app.api

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import io.reactivex.rxjava3.core.Observable

/**
 * PlacesApi
 */
interface PlacesApi {
    /**
     * Autocomplete a place
     *
     *
     * @param input the input string
     * @param location location
     * @param radius radius
     * @return [GooglePlace]
     */
    fun searchPlaces(input: String,
                     location: Location, radius: Double,
                     useCache: Boolean): Observable<List<GooglePlace>>

    /**
     * Get place details
     *
     *
     * @param placeId the input string
     * @return [GooglePlaceDetails]
     */
    fun getPlaceDetails(placeId: String, useCache: Boolean = true): Observable<GooglePlaceDetails>

    /**
     * Get location
     * @param address [Address] for which we get the location
     *
     * @return [Location].
     */
    fun getLocation(address: Address, useCache: Boolean): Observable<Location>

    /**
     * Get address
     * @param location [Location] for which we want the address
     *
     * @return [Address]
     */
    fun getAddress(location: Location, useCache: Boolean): Observable<Address>

    /**
     * Takes no arguments. searchPlaces, getLocation and getAddress give useCache no default, so
     * every caller must choose it; only getPlaceDetails defaults it to true.
     */
    fun clearCache()
}
