// Stand-in for the Places SDK (not served by the registry): answers from an in-memory registry of places, which nothing fills, so a place search finds no prediction and fetchPlace fails (not found).
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
        return new PlacesClient() {
            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                return Places.fetchPlace(request);
            }

            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                return Places.findAutocompletePredictions(request);
            }
        };
    }

    private static synchronized Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = registry.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
        List<Place.Field> fields = request.getPlaceFields();
        Place answer = Place.builder()
                .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                .setName(fields.contains(Place.Field.NAME) ? place.getName() : null)
                .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                .build();
        return Tasks.forResult(FetchPlaceResponse.newInstance(answer));
    }

    /** Places whose name or address holds the query (ignoring case) and which lie in the restriction, if any, in the order added. */
    private static synchronized Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        LatLngBounds bounds = null;
        if (request.getLocationRestriction() instanceof RectangularBounds) {
            RectangularBounds restriction = (RectangularBounds) request.getLocationRestriction();
            bounds = new LatLngBounds(restriction.getSouthwest(), restriction.getNortheast());
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : registry.values()) {
            String name = place.getName() == null ? "" : place.getName();
            String address = place.getAddress() == null ? "" : place.getAddress();
            boolean matches = name.toLowerCase(Locale.ROOT).contains(query) || address.toLowerCase(Locale.ROOT).contains(query);
            boolean inside = bounds == null || (place.getLatLng() != null && bounds.contains(place.getLatLng()));
            if (matches && inside) {
                String fullText = name.isEmpty() ? address : address.isEmpty() ? name : name + ", " + address;
                predictions.add(AutocompletePrediction.builder(place.getId()).setFullText(fullText).build());
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }
}
