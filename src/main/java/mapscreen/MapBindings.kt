/*
 * Dagger module that exposes ten implementation classes under the use-case interfaces the map
 * screen requests. Each provider only returns its argument, so Dagger must already be able to
 * build the implementation type, and a request for the interface resolves through that binding.
 */
package mapscreen

import app.trips3.AccountShopsBuilder
import app.trips3.BikeStateUseCase
import app.trips3.CgvSessionService
import app.trips3.CgvStateTracker
import app.trips3.CgvTripChecker
import app.trips3.OpenDataMapLoader
import app.trips3.OverflowStationUseCase
import app.trips3.SubscriptionPeriodLoader
import app.trips3.TripRentalService
import app.trips3.TripTracker
import app.usecase.BikeStateTrackingUseCase
import app.usecase.CheckSubscription
import app.usecase.LoadAlerts
import app.usecase.RefreshData
import app.usecase.ResumeTrip
import app.usecase.StartTrip
import app.usecase.StopTrip
import app.usecase.SubscriptionPeriodsUseCase
import app.usecase.TripCheckUseCase
import app.usecase.TripCounter
import dagger.Module
import dagger.Provides

@Module
object MapBindings {
    /**
     * No scope annotation is present on these providers. Dagger therefore calls each one on every
     * request, and whether instances are shared depends only on how the implementation type itself
     * is bound.
     */
    @Provides
    fun bindStartTrip(impl: OverflowStationUseCase): StartTrip {
        return impl
    }

    @Provides
    fun bindResumeTrip(impl: BikeStateUseCase): ResumeTrip {
        return impl
    }

    /**
     * The pairing is set purely by the parameter type; here TripRentalService serves
     * CheckSubscription. Pointing an interface at another implementation means changing only that
     * parameter.
     */
    @Provides
    fun bindCheckSubscription(impl: TripRentalService): CheckSubscription {
        return impl
    }

    @Provides
    fun bindStopTrip(impl: CgvSessionService): StopTrip {
        return impl
    }

    @Provides
    fun bindLoadAlerts(impl: AccountShopsBuilder): LoadAlerts {
        return impl
    }

    @Provides
    fun bindTripCounter(impl: TripTracker): TripCounter {
        return impl
    }

    @Provides
    fun bindRefreshData(impl: OpenDataMapLoader): RefreshData {
        return impl
    }

    @Provides
    fun bindSubscriptionPeriods(impl: SubscriptionPeriodLoader): SubscriptionPeriodsUseCase {
        return impl
    }

    @Provides
    fun bindBikeStateTracking(impl: CgvStateTracker): BikeStateTrackingUseCase {
        return impl
    }

    @Provides
    fun bindTripCheck(impl: CgvTripChecker): TripCheckUseCase {
        return impl
    }
}
