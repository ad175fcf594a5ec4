package app.geocoding

import app.api.PlacesApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface LocationAddressUseCase : UseCase<Observable<Location>, Observable<Address>> {

    class GoogleLocationAddressUseCase @Inject constructor(
        private val googleApiRepository: PlacesApi
    ) : LocationAddressUseCase {

        override fun execute(input: Observable<Location>): Observable<Address> {
            // The repository is called only inside the lambda given to input.flatMap, never by execute
            // itself, and its second argument is always false.
            return input.flatMap {
                googleApiRepository.getAddress(it, false)
            }
        }
    }
}
