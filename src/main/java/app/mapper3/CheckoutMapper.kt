/*
 * Converts the remote pay CheckoutInfos DTO into the domain CheckoutInfos, copying only its id and
 * redirect URL.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos

object CheckoutMapper {
    fun toCheckoutInfos(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.CheckoutInfos) = CheckoutInfos(dto.id, dto.redirectUrl)
}
