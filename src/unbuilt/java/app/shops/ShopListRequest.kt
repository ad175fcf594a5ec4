package app.shops

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import fo.m_2
import usecase.UseCase

/**
 * Use case taking no input; its result wraps the shop list.
 */
interface ShopListRequest : UseCase.NoArgUseCase<m_2<List<Shop>>> {

    fun isAvailable(): Boolean
}
