/*
 * Dagger factory method that has SubscriptionPresenter build the TripGateway from the scheduler
 * provider, trip listener and context, rejecting a null result from the presenter.
 */
package module;

import android.content.Context;

import gateway.TripGateway;
import session.SchedulerProvider;
import trip.TripListener;

public abstract class ApiServiceProvider implements dagger.internal.Factory {
    public static TripGateway provideTripGateway(SubscriptionPresenter presenter, SchedulerProvider schedulerProvider, TripListener tripListener, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                presenter.provideTripGateway(schedulerProvider, tripListener, context));
    }
}
