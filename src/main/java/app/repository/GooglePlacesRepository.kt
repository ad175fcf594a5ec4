/*
 * Answers place and address lookups, combining the Google Places client for autocomplete and place
 * details with the Android Geocoder for forward and reverse geocoding. Each lookup turns its
 * source into an Observable, maps the result through PlaceMapper, subscribes on the IO scheduler
 * and goes through cacheObservable with a key built from the method's arguments. Places Task
 * results are bridged with toObservable on the scheduler provider's executor. The autocomplete
 * session token is the one piece of mutable state: clearCache replaces it, and both Places
 * requests read it.
 */
package app.repository

import android.location.Geocoder
import app.api.PlacesApi
import app.geo2.fromLocationNameObservable
import app.geo2.fromLocationObservable
import app.geo2.toObservable
import app.places.PlaceMapper
import cache.cacheObservable
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import io.reactivex.rxjava3.core.Observable
import session.SchedulerProvider

class GooglePlacesRepository(
    private val client: PlacesClient,
    private val geocoder: Geocoder,
    private val schedulers: SchedulerProvider
):
        PlacesApi {
    /**
     * This is null until clearCache first runs, so earlier Places requests are built with a null
     * token. It is not part of any cache key.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    private val placesMapper = PlaceMapper

    override fun getAddress(location: Location, refresh: Boolean): Observable<Address> {
        // first() throws NoSuchElementException inside map when the geocoder returns no addresses,
        // and that exception reaches the subscriber as onError.
        return getAddresses(location, refresh).map { it.first() }
    }

    override fun getPlaceDetails(placeId: String, refresh: Boolean): Observable<GooglePlaceDetails> {
        // The key depends only on the place id, so the same place fetched under different session
        // tokens shares one key.
        val cacheKey = "GoogleApiRepository/getPlaceDetails/$placeId"

        return client.fetchPlace(placesMapper.buildFetchPlaceRequest(sessionToken, placeId))
            .toObservable(schedulers.executor)
            .map { placesMapper.toGooglePlaceDetails(it, placeId) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheObservable(cacheKey, refresh)
    }

    override fun searchPlaces(query: String, location: Location, radius: Double, refresh: Boolean): Observable<List<GooglePlace>> {
        // The key uses the toString of location and the radius; for example, query "bar" with
        // radius 500.0 gives ".../getPlaces/bar/<location>/500.0".
        val cacheKey = "GoogleApiRepository/getPlaces/${query}/${location}/$radius"

        return client.findAutocompletePredictions(placesMapper.buildFindPredictionsRequest(sessionToken, query, location, radius))
            .toObservable(schedulers.executor)
            .map { placesMapper.toGooglePlaces(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheObservable(cacheKey, refresh)
    }

    /**
     * Despite its name, this method removes no cache entries; it only starts a new autocomplete
     * session for the next requests.
     */
    override fun clearCache() {
        // To create a new session, you first call
        // <code>AutocompleteSessionToken.newInstance()</code> to create the token, then specify the token
        // with every call you make within the session.
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    override fun getLocation(address: Address, refresh: Boolean): Observable<Location> {
        val cacheKey = "GoogleApiRepository/getLocation/$address"

        val newAddress = placesMapper.formatAddress(address)
        // The geocoder is asked for up to 5 matches, but only the first one is kept. An empty
        // result fails with NoSuchElementException.
        return fromLocationNameObservable(geocoder, newAddress, 5)
            .map { it.first() }
            .map { placesMapper.androidAddressToLocation(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheObservable(cacheKey, refresh)
    }

    fun getAddresses(location: Location, refresh: Boolean): Observable<List<Address>> {
        val cacheKey = "GoogleApiRepository/getAddresses/$location"

        // This is reverse geocoding capped at 5 results. The key is the location's toString, so
        // any change in coordinates produces a new key.
        return fromLocationObservable(geocoder, location.latitude, location.longitude, 5)
            .map { placesMapper.androidAddressesToAddresses(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheObservable(cacheKey, refresh)
    }


}
