package app.shop.query

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import fo.m_2
import usecase.UseCase

/**
 * Query with no input whose result carries a Shop.
 */
interface ShopQuery : UseCase.NoArgUseCase<m_2<Shop>>
