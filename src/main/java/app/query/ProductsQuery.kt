/*
 * Supplies bike models from the offer repository through a use case that takes no argument.
 */
package app.query

import app.api.OfferApi
import app.bike2.BikeModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

/**
 * As a fun interface, it can be implemented by a lambda.
 */
fun interface ProductsQuery : UseCase.NoArgUseCase<Observable<List<BikeModel>>> {

    class ProductsQueryImpl @Inject constructor(
        private val repository: OfferApi
    ) : ProductsQuery {
        override fun build(): Observable<List<BikeModel>> {
            return repository.getBikeModels()
        }
    }
}
