// Stand-in for the Places SDK (not served by the registry): a place search hands on to the platform's Geocoder (its
// look-up by name, kept inside the location restriction); fetchPlace answers the places that a search found.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK asks the Places web service, but a client made here answers searches from the platform
 * Geocoder on the calling thread, so the returned task is already complete. Each place id is its
 * coordinates joined by a comma. fetchPlace finds only places that an earlier search put into the
 * shared static registry.
 */
public final class Places {
    private static final Map<String, Place> registry = new LinkedHashMap<>();
    private static volatile String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        Geocoder geocoder = new Geocoder(context);
        return new PlacesClient() {
            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                return Places.fetchPlace(request);
            }

            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                return Places.findAutocompletePredictions(geocoder, request);
            }
        };
    }

    private static synchronized Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = registry.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
        return Tasks.forResult(FetchPlaceResponse.newInstance(place));
    }

    /** The geocoder's addresses for the query that lie in the restriction, if any; each is kept for fetchPlace under its coordinates. */
    private static synchronized Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(Geocoder geocoder, FindAutocompletePredictionsRequest request) {
        LatLngBounds bounds = null;
        if (request.getLocationRestriction() instanceof RectangularBounds) {
            RectangularBounds restriction = (RectangularBounds) request.getLocationRestriction();
            bounds = new LatLngBounds(restriction.getSouthwest(), restriction.getNortheast());
        }
        List<Address> found;
        try {
            // Up to five addresses are asked for, and those outside the restriction are dropped
            // afterwards, so a restricted search can return fewer than five.
            found = geocoder.getFromLocationName(request.getQuery() == null ? "" : request.getQuery().trim(), 5);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Address address : found) {
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            if (bounds != null && !bounds.contains(latLng)) continue;
            String line = address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
            Place place = Place.builder().setId(latLng.latitude + "," + latLng.longitude).setAddress(line).setLatLng(latLng).build();
            registry.put(place.getId(), place);
            predictions.add(AutocompletePrediction.builder(place.getId()).setFullText(line).build());
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }
}
