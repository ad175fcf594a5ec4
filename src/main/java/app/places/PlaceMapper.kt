/*
 * Converts Google Places and Android location types into the app's Location, Address, GooglePlace
 * and GooglePlaceDetails models, and builds the two Places requests. Each request builder takes an
 * optional session token. Predictions become GooglePlace values carrying a place id, which is what
 * buildFetchPlaceRequest and toGooglePlaceDetails take. The object holds no state.
 */
package app.places

import app.geo2.boundsAround
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.map.Location

object PlaceMapper {

    /**
     * Asks only for the ID, ADDRESS and LAT_LNG fields, the three that toGooglePlaceDetails reads;
     * reading any other field there means listing it here too.
     */
    fun buildFetchPlaceRequest(session: AutocompleteSessionToken?, placeId: String): FetchPlaceRequest {
        return FetchPlaceRequest.builder(placeId, arrayListOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG))
                .setSessionToken(session)
                .build()
    }

    fun buildFindPredictionsRequest(
            session: AutocompleteSessionToken?,
            query: String,
            location: Location,
            searchRadius: Double
    ): FindAutocompletePredictionsRequest {
        // Restricts predictions to the bounds that boundsAround builds from the location's
        // coordinates and searchRadius; the location's third value plays no part.
        return FindAutocompletePredictionsRequest.builder()
                .setLocationRestriction(boundsAround(locationToLatLng(location), searchRadius))
                .setQuery(query)
                .setSessionToken(session)
                .build()
    }

    fun toGooglePlaces(response: FindAutocompletePredictionsResponse): List<GooglePlace> {
        return response.autocompletePredictions.map { mapToGooglePlace(it) }
    }

    /**
     * getFullText(null) requests no styling span, and toString turns the result into plain text
     * paired with the prediction's place id.
     */
    private fun mapToGooglePlace(autocompletePrediction: AutocompletePrediction): GooglePlace {
        return GooglePlace(
                autocompletePrediction.placeId,
                autocompletePrediction.getFullText(null).toString()
        )
    }

    /**
     * LatLng carries no bearing, so the third value is null.
     */
    fun latLngToLocation(latLng: LatLng): Location {
        return Location(latLng.latitude, latLng.longitude, null)
    }

    /**
     * Unlike the other converters here, keeps the fix's bearing as the third value.
     */
    fun androidLocationToLocation(location: android.location.Location): Location {
        return Location(
                location.latitude,
                location.longitude,
                location.bearing
        )
    }

    fun androidLocationToLatLng(location: android.location.Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    /**
     * Only the coordinates are copied; the address text is dropped and the third value is null.
     */
    fun androidAddressToLocation(address: android.location.Address): Location {
        return Location(
                address.latitude,
                address.longitude,
                null
        )
    }

    /**
     * Street is the text of the first address line before its first comma, e.g. "1 Main St,
     * Springfield" gives "1 Main St"; a missing first line leaves it null. The second field is
     * null, and locality, postal code and country name fill the last three.
     */
    fun androidAddressToAddress(address: android.location.Address): Address {
        return Address(
                address.getAddressLine(0)?.split(",")?.getOrNull(0),
                null,
                address.locality,
                address.postalCode,
                address.countryName
        )
    }

    fun androidAddressesToAddresses(remote: List<android.location.Address>): List<Address> {
        return remote.map { androidAddressToAddress(it) }
    }

    fun toLatLngs(locations: List<Location>): List<LatLng> {
        return locations.map { locationToLatLng(it) }
    }

    fun locationToLatLng(location: Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    /**
     * Joins street, zip code, city and country in that order, skipping nulls. The ", " separator
     * is added only when the builder already holds non-blank text, so no leading or doubled
     * separator appears. E.g. zipCode "75001" and city "Paris" with the rest null give "75001,
     * Paris"; all null gives "".
     */
    fun formatAddress(address: Address): String =
            StringBuilder()
                    .apply {
                        address.street?.let { street ->
                            if (isNotBlank()) {
                                append(", ")
                            }
                            append(street)
                        }
                        address.zipCode?.let { postalCode ->
                            if (isNotBlank()) {
                                append(", ")
                            }
                            append(postalCode)
                        }
                        address.city?.let { city ->
                            if (isNotBlank()) {
                                append(", ")
                            }
                            append(city)
                        }
                        address.country?.let { country ->
                            if (isNotBlank()) {
                                append(", ")
                            }
                            append(country)
                        }
                    }
                    .toString()

    /**
     * Falls back to the requested place id when the response has none and passes a null address
     * through. A missing LatLng throws InstantiationException rather than building details without
     * coordinates.
     */
    @Throws(InstantiationException::class)
    fun toGooglePlaceDetails(response: FetchPlaceResponse, placeId: String): GooglePlaceDetails {
        return GooglePlaceDetails(
                response.place.id ?: placeId,
                response.place.address,
                latLngToLocation(
                        response.place.latLng
                                ?: throw InstantiationException("LatLng is required to build GooglePlaceDetails (Null value found)")
                )
        )
    }
}
