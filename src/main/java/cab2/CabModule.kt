/*
 * Dagger bindings for the CAB screen: the fragment serves as the view, implementations are bound
 * to their interfaces, and the two use cases are bundled into CabDependencies for
 * CabPresenterImpl.
 */
package cab2

import app.bundle.getComeFromSelfcare
import app.geocoding.LocationAddressUseCase
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import com.telmerio.vls.app.cab.CABFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CabModule {
    @Provides
    fun provideCabView(fragment: CABFragment): CabView = fragment
    @Provides
    fun provideCabUseCases(geocodeLocation: LocationAddressUseCase, sendCAB: SendCABUseCase) : CabDependencies =
        CabDependenciesImpl(geocodeLocation, sendCAB)
    @Provides
    fun provideSendCab(impl: SendCABUseCase.SendCABUseCaseImpl):  SendCABUseCase = impl

    @Provides
    fun provideGeocodeLocation(impl: LocationAddressUseCase.GoogleLocationAddressUseCase) : LocationAddressUseCase = impl

    @Provides
    fun provideCabPresenter(impl: CabPresenterImpl): CabPresenter = impl

    /**
     * Falls back to false when the fragment has no arguments; CabPresenterImpl passes the value
     * into SendCABUseCase.Input as comeFromSelfcare.
     */
    @Provides
    @Named("argumentComeFromSelfcare")
    fun readFlagArgument(fragment: CABFragment): Boolean =
        fragment.arguments?.getComeFromSelfcare() ?: false

}
