package module;

import android.content.Context;

import gateway.TripGateway;
import session.SchedulerProvider;
import trip.TripListener;

public final class ApiServiceProvider implements synetor.Factory {
    /**
     * Here a SubscriptionPresenter acts as the module and supplies the TripGateway. checkNotNull
     * guards against null.
     */
    public static TripGateway provideApiService(SubscriptionPresenter presenter, SchedulerProvider schedulerProvider, TripListener tripListener, Context context) {
        return synetor.ProvisionChecks.checkNotNull(
                presenter.provideTripGateway(schedulerProvider, tripListener, context));
    }
}
