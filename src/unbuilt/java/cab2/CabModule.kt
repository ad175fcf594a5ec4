package cab2

import app.bundle.getComeFromSelfcare
import app.geocoding.LocationAddressUseCase
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import com.telmerio.vls.app.cab.CABFragment

class CabModule {
    /**
     * The fragment itself serves as the view.
     */
    fun provideCabView(fragment: CABFragment): CabView = fragment
    fun provideCabUseCases(geocodeLocation: LocationAddressUseCase, sendCAB: SendCABUseCase) : CabDependencies =
        CabDependenciesImpl(geocodeLocation, sendCAB)
    fun provideSendCab(impl: SendCABUseCase.SendCABUseCaseImpl):  SendCABUseCase = impl

    /**
     * Any LocationAddressUseCase request resolves to the Google implementation.
     */
    fun provideGeocodeLocation(impl: LocationAddressUseCase.GoogleLocationAddressUseCase) : LocationAddressUseCase = impl

    fun provideCabPresenter(impl: CabPresenterImpl): CabPresenter = impl

    /**
     * Missing arguments give false rather than an error.
     */
    fun readFlagArgument(fragment: CABFragment): Boolean =
        fragment.arguments?.getComeFromSelfcare() ?: false

}
