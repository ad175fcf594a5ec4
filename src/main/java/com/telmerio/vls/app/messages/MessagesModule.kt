/*
 * Dagger bindings for the push-message feature. The injected Service is cast to MessagesService,
 * and that same instance also serves as the MessagesView. Concrete use-case implementations are
 * exposed through their interfaces, then bundled into one MessagesUseCases holder that
 * MessagesPresenterImpl receives.
 */
package com.telmerio.vls.app.messages

import android.app.Service
import messages.MessagesBuilder
import dagger.Module
import dagger.Provides
import app.gps.GpsAllLocationsProvider
import app.session.SessionQuery
import bike.booking.SubmitTripPointsUseCase

@Module
class MessagesModule {

    @Provides
    fun provideMessagesService(service: Service) : MessagesService {
        // The cast throws ClassCastException unless the graph's Service is a MessagesService, so
        // this module only fits a component built around that service.
        return service as MessagesService
    }

    @Provides
    fun provideGpsLocationsUseCase(impl: GpsAllLocationsProvider.GpsAllLocationsProviderImpl): GpsAllLocationsProvider {
        return impl
    }

    @Provides
    fun provideMessagesPresenter(impl: MessagesPresenterImpl): MessagesPresenter {
        return impl
    }

    @Provides
    fun provideRegisterDeviceUseCase(impl: MessagesBuilder): SessionQuery {
        return impl
    }

    @Provides
    fun provideSendRouteTripUseCase(impl: SubmitTripPointsUseCase.SubmitTripPointsUseCaseImpl): SubmitTripPointsUseCase {
        return impl
    }

    @Provides
    fun provideMessagesView(service: MessagesService): MessagesView {
        return service
    }

    /**
     * Gathers the three separately provided use cases into one object, so the presenter takes a
     * single dependency instead of three.
     */
    @Provides
    fun provideUseCases(
        registerDevice: SessionQuery,
        sendRouteTripUseCase: SubmitTripPointsUseCase,
        getGPSLocationsUseCase: GpsAllLocationsProvider
    ): MessagesUseCases {
        return MessagesUseCasesHolder(
            registerDevice,
            sendRouteTripUseCase,
            getGPSLocationsUseCase
        )
    }

    internal class MessagesUseCasesHolder constructor(
        override val registerDevice: SessionQuery,
        override val sendRouteTripUseCase: SubmitTripPointsUseCase,
        override val gpsLocationsUseCase: GpsAllLocationsProvider
    ): MessagesUseCases
}
