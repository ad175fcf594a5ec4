package app.query

import app.api.OfferApi
import app.bike.BikeModel
import fo.m_2
import javax.inject.Inject
import usecase.UseCase

fun interface ProductsQuery : UseCase.NoArgUseCase<m_2<List<BikeModel>>> {

    class ProductsQueryImpl @Inject constructor(
        private val repository: OfferApi
    ) : ProductsQuery {
        /**
         * Every build call goes to the repository; nothing is cached in this class.
         */
        override fun build(): m_2<List<BikeModel>> {
            return repository.getBikeModels()
        }
    }
}
