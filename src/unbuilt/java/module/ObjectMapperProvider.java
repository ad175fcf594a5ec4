package module;

import com.fasterxml.jackson.databind.ObjectMapper;

import trip.TripListener;

public final class ObjectMapperProvider implements synetor.Factory {
    /**
     * The returned value is a TripListener built from the given ObjectMapper, and null is
     * rejected.
     */
    public static TripListener provideObjectMapper(SubscriptionPresenter presenter, ObjectMapper objectMapper) {
        return synetor.ProvisionChecks.checkNotNull(
                presenter.provideTripListener(objectMapper));
    }
}
