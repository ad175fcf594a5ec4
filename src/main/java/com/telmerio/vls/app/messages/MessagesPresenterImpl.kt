/*
 * Reacts to push-message data and token events on behalf of MessagesService. It parses the message
 * type, logs it through the StateListener, opens navigation when the map screen is showing, and
 * starts or stops the foreground location service. On a ride-end message it chains two Rx calls:
 * it reads all stored GPS points, then submits them with the account and trip ids. Every
 * subscription goes into one CompositeDisposable, exposed as compositeDisposable, so disposing it
 * cancels pending registration and upload work.
 */
package com.telmerio.vls.app.messages

import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import session.Installation
import session.SchedulerProvider
import ui.callbacks.StateListener
import device.Device as Device2
import bike.booking.SubmitTripPointsUseCase.Input as SubmitTripPointsInput
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class MessagesPresenterImpl @Inject
constructor(
    val service: MessagesView,
    val useCases: MessagesUseCases,
    private val accountManager: Installation,
    private val jacksonMapper: ObjectMapper,
    private val schedulers: SchedulerProvider,
    private val behavior: AppSettings,
    private val logger: StateListener
) : MessagesPresenter {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val log: Timber.Tree
        get() = Timber.tag("MessagesService")

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    override fun onStart2() {

    }

    // The emitted device or error is routed to the view through the two consumer classes, and the
    // subscription is kept so disposal cancels it.
    override fun registerDevice() {
        useCases.registerDevice.get()
            .subscribe(
                RegisterSuccessConsumer(service),
                RegisterErrorConsumer(service)
            )
            .addTo(compositeDisposable)
    }

    override fun handleNotificationData(data: Map<String, String>) {

        val isMapScreenShown = service.isMapScreenShown()

        // An absent key gives null through ?.let, and an unknown name makes valueOf throw
        // IllegalArgumentException, which is also mapped to null. For example, type=RIDE_START
        // gives NotificationType.RIDE_START, while type=foo gives null and falls to the else
        // branch.
        val type = try {
            data["type"]?.let { NotificationType.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            null
        }

        when (type) {
            NotificationType.RIDE_START -> {
                logger.logTripStarted(isMapScreenShown)
                if (isMapScreenShown) { service.openNavigation(type) }
                startLocationIfNeeded()
            }
            NotificationType.RIDE_END -> {
                logger.logTripEnded(isMapScreenShown)
                if (isMapScreenShown) { service.openNavigation(type) }
                service.stopLocationService()

                // convertValue maps the string map onto TripEndedNotification. If the mapping
                // fails, the IllegalArgumentException becomes null and no GPS upload happens;
                // otherwise the parsed trip id drives fetchAndSendGpsLocations.
                try {
                    jacksonMapper.convertValue(data, TripEndedNotification::class.java)
                } catch (e: java.lang.IllegalArgumentException) {
                    null
                }?.also { fetchAndSendGpsLocations(it.tripId) }
            }
            NotificationType.LONG_TRIP -> {
                logger.logLongTrip(isMapScreenShown)
            }
            else -> if (!data.isEmpty()) {
                logger.logUnknownMessage(data, isMapScreenShown)
            }
        }
    }

    // The contract's GPS tracking flag and the user's tracking preference must both be on, and
    // location permission granted, before the foreground service is started; otherwise nothing
    // happens.
    fun startLocationIfNeeded() {
        val contractAllows = behavior.contract.settings.trackingGpsEnabled
        val tracking = service.isTracking()
        // The permission is only checked once contract and user setting allow tracking
        if (contractAllows && tracking && service.hasLocationPermission()) {
            service.startLocationService()
        }
    }

    private class RegisterSuccessConsumer(
        private val service: MessagesView
    ) : Consumer<Device2> {
        override fun accept(device: Device2) {
            service.onRegisterDeviceSuccess(device)
        }
    }

    private class RegisterErrorConsumer(
        private val service: MessagesView
    ) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            service.onRegisterDeviceError(error)
        }
    }

    // Only a non-empty list of stored points triggers an upload. The cast requires
    // accountManager.id to be a UUID, and a failure while reading points is only logged.
    internal fun fetchAndSendGpsLocations(tripId: UUID) {
        useCases.gpsLocationsUseCase
            .get()
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        sendGpsLocations(
                            SubmitTripPointsInput(
                                points = it,
                                accountId = accountManager.id as UUID,
                                tripId = tripId
                            )
                        )
                    }
                },
                {
                    log.e("Can't get GPS locations : ${it.message}")
                }
            )
            .addTo(compositeDisposable)
    }

    // Success and failure are both only logged, and the subscription is kept so disposal cancels
    // an unfinished upload.
    internal fun sendGpsLocations(input: SubmitTripPointsInput) {
        useCases.sendRouteTripUseCase
            .executeAsync(input)
            .subscribe(
                {
                    log.v("GPS locations sent")
                },
                {
                    log.e("Can't send GPS locations : ${it.message}")
                }
            )
            .addTo(compositeDisposable)
    }
}
