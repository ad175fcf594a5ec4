/*
 * Dagger factory method that has SubscriptionPresenter build the TripListener around the Jackson
 * ObjectMapper, throwing on null.
 */
package module;

import com.fasterxml.jackson.databind.ObjectMapper;

import trip.TripListener;

public abstract class ObjectMapperProvider implements dagger.internal.Factory {
    public static TripListener provideTripListener(SubscriptionPresenter presenter, ObjectMapper objectMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                presenter.provideTripListener(objectMapper));
    }
}
