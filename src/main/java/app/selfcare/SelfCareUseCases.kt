/*
 * Pairs the case creation use case with the shop query.
 */
package app.selfcare

import app.shop.query.ShopQuery
import app.usecase2.SelfCareCaseCreation

interface SelfCareUseCases {
    fun sendSelfCareUseCase(): SelfCareCaseCreation
    fun loadCrcShopUseCase(): ShopQuery
}
