/*
 * Serializable delivery choice listed by a Supplement: destination type, optional ordering value,
 * price and an optional linked Option.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import java.io.Serializable

data class Delivery(
        val type: Type?,
        val order: Int?,
        val price: Double,
        val option: Option?
) : Serializable {
    enum class Type {
        HOME,
        SHOP,
    }
}
