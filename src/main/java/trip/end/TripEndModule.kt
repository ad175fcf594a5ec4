/*
 * Dagger bindings for the trip end dialog. The dialog acts as TripEndView, and its arguments
 * supply the TripEndedNotification. Three data sources are bundled into TripEndUseCases for
 * TripEndPresenterImpl. The module needs a TripEndDialog binding, such as the one in
 * TripEndDialogCaster.
 */
package trip.end

import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.vls.app.trips.end.TripEndDialog
import dagger.Module
import dagger.Provides
import app.bundle.getTripEndedNotification
import app.trips.GetTripReport
import app.offers.remote.OfferDataSource
import app.trip.query.RewardsConfigurationQuery
import app.usecase.SubscriptionPeriodsUseCase

@Module
class TripEndModule {

    @Provides
    fun provideView(fragment: TripEndDialog): TripEndView = fragment

    @Provides
    fun provideNotification(fragment: TripEndDialog): TripEndedNotification {
        // requireArguments throws IllegalStateException when the dialog has no arguments bundle,
        // so the notification must be set before injection.
        return fragment.requireArguments().getTripEndedNotification()
    }

    @Provides
    fun bindPresenter(impl: TripEndPresenterImpl): TripEndPresenter = impl

    @Provides
    fun bindRateBike(impl: OfferDataSource): GetTripReport = impl

    @Provides
    fun provideUseCases(
        loadSubscription: SubscriptionPeriodsUseCase,
        rateBike: GetTripReport,
        loadRewardConfigurations: RewardsConfigurationQuery
    ): TripEndUseCases {
        return TripEndUseCasesImpl(
                loadSubscription,
                rateBike,
                loadRewardConfigurations
        )
    }

    class TripEndUseCasesImpl(
        override val loadSubscription: SubscriptionPeriodsUseCase,
        override val rateBike: GetTripReport,
        override val loadRewardConfigurations: RewardsConfigurationQuery
    ) : TripEndUseCases
}
