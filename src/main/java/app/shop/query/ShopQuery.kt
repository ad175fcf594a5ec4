/*
 * Use case without arguments that emits Shop values through an Observable.
 */
package app.shop.query

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface ShopQuery : UseCase.NoArgUseCase<Observable<Shop>>
