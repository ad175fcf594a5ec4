/*
 * Drives the self-care flow for a rider who cannot find a free stand. It runs the nearby-stations
 * and VIA use cases and turns their outcomes into a self-care case sent to the backend.
 * loadNearbyStations and activateVia often end in sendSelfCareCase, whose doFinally passes the
 * subject to handleSubject, so the screen reacts even when sending fails. Every subscription goes
 * into one CompositeDisposable, so clearing it stops pending work.
 */
package selfcare

import io.reactivex.rxjava3.kotlin.addTo
import app.usecase2.NearbyStations
import app.usecase2.SelfCareCaseCreation
import app.usecase2.ViaTripUseCase
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseNoStandAvailable
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import session.Installation as AccountManager
import session.SchedulerProvider
import timber.log.Timber

class SelfCarePresenter @Inject constructor(
    val view: SelfCareView,
    private val useCases: SelfCareUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: AccountManager
): SelfCareCallbacks {

    /**
     * Collects every subscription made here and is returned by compositeDisposable.
     */
    val disposables = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * Whenever a case is sent from here, trip.id and trip.subscriptionId must be non-null, because
     * both are force-unwrapped.
     */
    override fun loadNearbyStations(location: Location?, trip: Trip) {
        if (location != null) {
            val input = NearbyStations.Input(location)
            useCases.loadNearbyStationsUseCase.executeAsync(input)
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .subscribe({ output ->
                        if (output.stations.isEmpty()) {
                            // Example: an empty station list with proximity station number 12
                            // sends an ALL_STATIONS_ARE_FULL case with availableStands 12.
                            // handleSubject then shows all stations full. With no proximity
                            // station, the view is told directly and nothing is sent.
                            if (output.proximityStation == null) {
                                view.showAllStationsFull()
                            } else {
                                output.proximityStation?.let {
                                    sendSelfCareCase(
                                        SelfCareCreateCase.Resolution.ALL_STATIONS_ARE_FULL,
                                        trip.id!!,
                                        trip.subscriptionId!!,
                                        it.number,
                                        SelfCareCreateCase.Subject.ALL_STATIONS_ARE_FULL
                                    )
                                }
                            }
                        } else {
                            // Stations are shown only together with a proximity station; if it is
                            // null, the view gets nothing here.
                            output.proximityStation?.let {
                                view.showNearbyStations(output.stations, it)
                            }
                        }
                    },
                    { error ->
                        if (error is ViaException.StationNotFullViaException) {
                            // The error is passed along so that handleSubject can cast it for
                            // showStationNotFull.
                            sendSelfCareCase(
                                SelfCareCreateCase.Resolution.STATION_NOT_FULL,
                                trip.id!!,
                                trip.subscriptionId!!,
                                error.stationNumber,
                                SelfCareCreateCase.Subject.STATION_NOT_FULL,
                                error = error
                            )
                        } else {
                            view.showGenericError()
                        }
                    })
                .addTo(disposables)
        } else {
            view.showLocationUnavailable(false)
        }
    }

    /**
     * Builds a case with a fixed trip qualification, spot-search subtype and solved status plus
     * the caller's values, and sends it under the current account id. The UUID cast throws if no
     * account id is set.
     */
    override fun sendSelfCareCase(
        resolution: SelfCareCreateCase.Resolution,
        tripId: UUID,
        subscriptionId: UUID,
        availableStands: Long,
        subject: SelfCareCreateCase.Subject,
        actionName: SelfCareCreateCase.ActionName?,
        error: Throwable?
    ) {

        val qualification = SelfCareCreateCase.Qualification.TRIP
        val type = SelfCareCreateCase.SubType.LOOKING_FOR_AVAILABLE_SPOTS
        val status = SelfCareCreateCase.Status.SOLVED

        val available = SelfCareCreateCaseNoStandAvailable(
            qualification,
            type,
            resolution,
            status,
            tripId,
            subscriptionId,
            availableStands,
            subject,
            actionName
        )

        // doFinally runs after success, error or disposal, so the view update in handleSubject
        // happens even when sending fails; a send failure is only logged.
        useCases.sendSelfCareUseCase.executeAsync(
            SelfCareCaseCreation.Input(accountManager.accountId as UUID, available)
        ).observeOn(schedulers.singleScheduler)
            .doFinally { handleSubject(subject, error) }
            .subscribe({ }, { sendError ->
                Timber.e("Error sending self care case : ${sendError.message}")
            })
            .addTo(disposables)
    }

    /**
     * Handle the create case error depending of its subject type
     *
     * @param subject The create case subject
     * @param error The input error
     */
    private fun handleSubject(subject: SelfCareCreateCase.Subject, error: Throwable?) {
        when(subject) {
            SelfCareCreateCase.Subject.VIA_GRANTED -> view.showViaGranted()
            // These casts rely on callers pairing VIA_NOT_GRANTED and STATION_NOT_FULL with a
            // StationNotFullViaException, as every call site in this class does. Any subject not
            // listed leads to the generic error.
            SelfCareCreateCase.Subject.VIA_NOT_GRANTED -> view.showViaNotGranted(error as ViaException.StationNotFullViaException)
            SelfCareCreateCase.Subject.STATION_NOT_FULL -> view.showStationNotFull(error as ViaException.StationNotFullViaException)
            SelfCareCreateCase.Subject.ALL_STATIONS_ARE_FULL -> view.showAllStationsFull()
            else -> view.showGenericError()
        }
    }

    /**
     * Requires both an account id and a trip; without either, only the generic error is shown.
     */
    override fun activateVia(location: Location?, trip: Trip?, proximityStation: OpenDataStation) {
        val accountId = accountManager.accountId

        if (accountId != null && trip != null) {
            val input = ViaTripUseCase.Input(accountId, location, trip)

            // doOnDispose shows the VIA state only when this subscription is disposed, not when
            // the call completes or fails.
            useCases.activateViaUseCase.executeAsync(input)
                .doOnSubscribe { view.showProximityLoading() }
                .doOnDispose { view.showVia() }
                .subscribe({
                    // On success, a VIA_GRANTED case with the proximity station's number is sent,
                    // and handleSubject turns it into showViaGranted.
                    sendSelfCareCase(
                        SelfCareCreateCase.Resolution.REMAINING_SLOTS_IN_NEAR_STAT,
                        trip.id!!,
                        trip.subscriptionId!!,
                        proximityStation.number,
                        SelfCareCreateCase.Subject.VIA_GRANTED,
                        SelfCareCreateCase.ActionName.VIA
                    )
                }
                , { error ->
                    Timber.e("Error with VIA : ${error.message}")
                    // A station-not-full error becomes a VIA_NOT_GRANTED case carrying that error.
                    // Proximity errors and all other errors go straight to the view.
                    if (error is ViaException.StationNotFullViaException){
                        sendSelfCareCase(
                            SelfCareCreateCase.Resolution.STATION_NOT_FULL,
                            trip.id!!,
                            trip.subscriptionId!!,
                            proximityStation.number,
                            SelfCareCreateCase.Subject.VIA_NOT_GRANTED,
                            error = error
                        )
                    } else if(error is LocationException.Proximity) {
                        view.showProximityError(error)
                    } else {
                        view.showError(error)
                    }
                })
                .addTo(disposables)
        } else {
            view.showGenericError()
        }
    }

}
