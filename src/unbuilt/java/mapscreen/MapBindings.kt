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

/**
 * Each function returns its argument unchanged, typed as the use-case interface. This compiles
 * only while each implementation type implements that interface.
 */
object MapBindings {
    /**
     * Function names do not name the bound type. bindAccount yields StartTrip and bindMap yields
     * TripCounter, so go by the signatures.
     */
    fun bindAccount(impl: OverflowStationUseCase): StartTrip {
        return impl
    }

    fun bindAlert(impl: BikeStateUseCase): ResumeTrip {
        return impl
    }

    fun bindOffer(impl: TripRentalService): CheckSubscription {
        return impl
    }

    fun bindSubscription(impl: CgvSessionService): StopTrip {
        return impl
    }

    fun bindStation(impl: AccountShopsBuilder): LoadAlerts {
        return impl
    }

    fun bindMap(impl: TripTracker): TripCounter {
        return impl
    }

    fun bindRoute(impl: OpenDataMapLoader): RefreshData {
        return impl
    }

    fun bindTrip(impl: SubscriptionPeriodLoader): SubscriptionPeriodsUseCase {
        return impl
    }

    fun bindPark(impl: CgvStateTracker): BikeStateTrackingUseCase {
        return impl
    }

    fun bindShop(impl: CgvTripChecker): TripCheckUseCase {
        return impl
    }
}
