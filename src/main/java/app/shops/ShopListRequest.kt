/*
 * Use case that emits shop lists and tells whether the feature is available.
 */
package app.shops

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface ShopListRequest : UseCase.NoArgUseCase<Observable<List<Shop>>> {

    fun isAvailable(): Boolean
}
