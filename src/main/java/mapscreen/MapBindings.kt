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

/**
 * Each function returns its argument unchanged, typed as the use-case interface. This compiles
 * only while each implementation type implements that interface.
 */
@Module
object MapBindings {
    /**
     * Function names do not name the bound type. bindAccount yields StartTrip and bindMap yields
     * TripCounter, so go by the signatures.
     */
    @Provides
    fun bindAccount(impl: OverflowStationUseCase): StartTrip {
        return impl
    }

    @Provides
    fun bindAlert(impl: BikeStateUseCase): ResumeTrip {
        return impl
    }

    @Provides
    fun bindOffer(impl: TripRentalService): CheckSubscription {
        return impl
    }

    @Provides
    fun bindSubscription(impl: CgvSessionService): StopTrip {
        return impl
    }

    @Provides
    fun bindStation(impl: AccountShopsBuilder): LoadAlerts {
        return impl
    }

    @Provides
    fun bindMap(impl: TripTracker): TripCounter {
        return impl
    }

    @Provides
    fun bindRoute(impl: OpenDataMapLoader): RefreshData {
        return impl
    }

    @Provides
    fun bindTrip(impl: SubscriptionPeriodLoader): SubscriptionPeriodsUseCase {
        return impl
    }

    @Provides
    fun bindPark(impl: CgvStateTracker): BikeStateTrackingUseCase {
        return impl
    }

    @Provides
    fun bindShop(impl: CgvTripChecker): TripCheckUseCase {
        return impl
    }
}
